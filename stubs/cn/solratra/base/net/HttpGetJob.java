/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * a GET request's URL and the body of its reply.
 */
package cn.solratra.base.net;

public class HttpGetJob {
	private String url;
	private String result;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
