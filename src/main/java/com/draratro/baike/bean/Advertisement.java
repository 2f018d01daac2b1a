/*
 * Fetches an ad on/off switch from a server and, when it is on, fetches an ad list into a shared
 * static array of NUM slots. getSwitch builds a query URL with constructSwitchUrl and runs it on
 * an AsyncHttpGetter. When the request finishes, decodeSwitch fills the static adSwitch and
 * ad_url, and the code then either chains getAdvertisements or calls the callback at once.
 * getAdvertisements sends the same query parameters to the list endpoint and fills
 * advertisementArr through decodeAllAds and decodeAdvertisement before calling the callback. Each
 * instance picks its box drawable lazily from its sid.
 */
package com.draratro.baike.bean;

import android.graphics.drawable.Drawable;
import android.os.Build;

import cn.solratra.base.net.AsyncHttpGetter;
import cn.solratra.base.net.HttpGetJob;
import cn.solratra.base.util.StringUtils;

import com.draratro.baike.callbacks.OnGetADSwitch;
import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;
import com.draratro.baike.utils.Drawables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Advertisement {
	
	public static final int NUM  = 3;
	/**
	 * Slot i holds the decoded entry i of the server list. Slots past the list's length keep their
	 * earlier contents, which is null before the first load.
	 */
	public static final Advertisement[] advertisementArr
					= new Advertisement[NUM];
	
	/**
	 * Zero means ads are off. It is set from "ad_switch" by decodeSwitch and reset to 0 when the
	 * switch request fails.
	 */
	public static int adSwitch; //广告总开关
	public static String ad_url; //新广告弹出窗所链接的URL地址
	
	private int sid;  //广告ID
	private String img_url; //图片URL
	private String icon_url; //package icon
	private String name;  //name，用于在下载列表中显示
	private String description; //description
	private String to_url; //target URL
	
	/**
	 * Built on first use by getAdBoxFull and reused after that.
	 */
	private Drawable ad_box_full;
	
	
	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getIcon_url() {
		return icon_url;
	}
	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTo_url() {
		return to_url;
	}
	public void setTo_url(String to_url) {
		this.to_url = to_url;
	}

	/**
	 * Gets the advertisement switch form the server,
	 * and forks a task chain to get advertisements afterwards
	 * When all tasks are finished, the {@see OnGetADSwitch}
	 * is called.
	 * @param onGetADSwitch
	 */
	public static void getSwitch(final OnGetADSwitch onGetADSwitch){
		String surl = "http://www.kidsapp.example/getconfig.jsp?";
		String url = constructSwitchUrl(surl);
		HttpGetJob httpGetJob = new HttpGetJob();
		httpGetJob.setUrl(url);
		AsyncHttpGetter asyncHttpGet = new AsyncHttpGetter(httpGetJob, App.getSingleIns()){
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// A failed request forces ads off. A JSON error only logs, so adSwitch keeps
				// whatever value it had before.
				if(result){
					try {
						//decode switch
						decodeSwitch(httpGetJob.getResult());
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else {
					adSwitch = 0; //if failed, set the adSwitch as default value 0;
				}
				//get advertisements if adSwitch has been opened;
				//the callback is called once all requests are finished
				if(adSwitch != 0){
					getAdvertisements(onGetADSwitch);
				}
				else {
					onGetADSwitch.onGetADSwitchFinish();
				}
			}
		};
		asyncHttpGet.execute(0);

	}

	/**
	 * Appends the query to a base URL that already ends in "?". For example, sid 5 and cid 7 give
	 * base + "SID=5&CID=7&platform=Android&osVersion=" followed by the OS release string.
	 */
	private static String constructSwitchUrl(String url) {
		App app = App.getSingleIns();
		StringBuilder serverSwitchUrl = new StringBuilder(url);
		serverSwitchUrl.append("SID=");
		serverSwitchUrl.append(app.getSid());
		serverSwitchUrl.append("&CID=");
		serverSwitchUrl.append(app.getCid());
		serverSwitchUrl.append("&platform=Android");
		serverSwitchUrl.append("&osVersion=");
		serverSwitchUrl.append(Build.VERSION.RELEASE);
		return serverSwitchUrl.toString();
	}
	
	/**
	 * Only keys that are present overwrite the statics. A blank body changes nothing.
	 */
	private static void decodeSwitch(String jsonString) throws JSONException {
		if(!StringUtils.isBlank(jsonString)){
			JSONObject jsonObject = new JSONObject(jsonString);
			if(jsonObject.has("ad_switch")){
				adSwitch = jsonObject.getInt("ad_switch");
			}
			if(jsonObject.has("ad_url")){
				ad_url = jsonObject.getString("ad_url");
			}
		}
	}
	
	/**
	 * The list request carries the same SID, CID, platform and OS query as the switch request. The
	 * callback runs after the request whatever its result, because decodeAllAds skips a blank
	 * body.
	 */
	private static void getAdvertisements(final OnGetADSwitch onGetADSwitch) {
		if(adSwitch!=0){
			String surl = "http://www.kidsapp.example/getadlist.jsp?";
			String url = constructSwitchUrl(surl);
			HttpGetJob httpGetJob = new HttpGetJob();
			httpGetJob.setUrl(url);
			AsyncHttpGetter asyncHttpGet = new AsyncHttpGetter(httpGetJob, App.getSingleIns()){
				@Override
				protected void onPostExecute(Boolean result) {
					super.onPostExecute(result);
					decodeAllAds(httpGetJob.getResult());
					//call back;
					if(onGetADSwitch!=null){
						onGetADSwitch.onGetADSwitchFinish();
					}
				}
			};
			asyncHttpGet.execute(0);
		}
	}

	/**
	 * A parse error stops the loop after logging, and any slots already filled stay filled. For
	 * example, a list of 5 entries fills only slots 0 to 2.
	 */
	private static void decodeAllAds(String jsonArrayString) {
		if(!StringUtils.isBlank(jsonArrayString)){
			try {
				JSONArray jsonArray = new JSONArray(jsonArrayString);
				// only the first NUM entries fit into advertisementArr
				for(int i=0;i<jsonArray.length() && i<NUM;i++){
					Advertisement ad = decodeAdvertisement(jsonArray.getJSONObject(i));
					if(ad!=null){
						advertisementArr[i] = ad;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A key that is missing leaves its field at the default, which is 0 for sid and null for the
	 * strings.
	 */
	private static Advertisement decodeAdvertisement(JSONObject jsonObject)
	throws JSONException {
		if(jsonObject==null){
			return null;
		}
		else{
			Advertisement ad = new Advertisement();
			if(jsonObject.has("sid")){
				ad.setSid(jsonObject.getInt("sid"));
			}
			if(jsonObject.has("img_url")){
				ad.setImg_url(jsonObject.getString("img_url"));
			}
			if(jsonObject.has("icon_url")){
				ad.setIcon_url(jsonObject.getString("icon_url"));
			}
			if(jsonObject.has("name")){
				ad.setName(jsonObject.getString("name"));
			}
			if(jsonObject.has("description")){
				ad.setDescription(jsonObject.getString("description"));
			}
			if(jsonObject.has("description")){
				ad.setDescription(jsonObject.getString("description"));
			}
			if(jsonObject.has("to_url")){
				ad.setTo_url(jsonObject.getString("to_url"));
			}
			return ad;
		}
	}

	/**
	 * Sids 1001 to 1004 select themed box images. Any other sid, including the default 0, selects
	 * the empty box. The result is cached in ad_box_full.
	 */
	public Drawable getAdBoxFull() {
		if(ad_box_full==null){
			switch (sid) {
			case 1001:
				ad_box_full = Drawables.getDrawableFromResID(R.drawable.ad_box_fruit);
				break;
			case 1002:
				ad_box_full = Drawables.getDrawableFromResID(R.drawable.ad_box_crops);
				break;
			case 1003:
				ad_box_full = Drawables.getDrawableFromResID(R.drawable.ad_box_vegetable);
				break;
			case 1004:
				ad_box_full = Drawables.getDrawableFromResID(R.drawable.ad_box_flower);
				break;
			default:
				ad_box_full = Drawables.getDrawableFromResID(R.drawable.ad_box_empty);
				break;
			}
		}
		
		return ad_box_full;
	}
	
}
