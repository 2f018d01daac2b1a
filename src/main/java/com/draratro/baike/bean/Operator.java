/*
 * Moves tool sprites on screen, one per enum constant, each with its own ImageView, Handler and
 * drawables built from App's resource ID arrays. goToOperator slides a tool's view toward a
 * fruit's event point. When the slide ends, the listener pins the view there, starts the tool's
 * two-frame animation and sound, and reports arrival through the handler. goBack snaps the view
 * back to its original margins and shows the SMALL drawable. The view and the original layout
 * params must be set before either call, and lockOp and unLockOp switch input off or on for every
 * constant at once.
 */
package com.draratro.baike.bean;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.callbacks.TouchMoveListener;
import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;

import java.util.HashMap;

/**
 * Each constant is built when the enum class loads and calls App.getSingleIns(), so the App
 * singleton and its arrays must exist before Operator is first used.
 */
public enum Operator {
    kettle(App.getSingleIns().kettle_imgResIDs),
    manure(App.getSingleIns().manure_imgResIDs),
    pesticide(App.getSingleIns().pesticide_imgResIDs),
    harvest(App.getSingleIns().harvest_imgResIDs),
    cook(App.getSingleIns().cook_imgResIDs),
    replay(App.getSingleIns().replay_imgResIDs);

    /**
     * Each ordinal is also the index into a constant's resource ID array: SMALL is 0, BIG 1,
     * ANGLE_1 2 and ANGLE_2 3.
     */
    public enum OpDrawableStates {
        SMALL, BIG, ANGLE_1, ANGLE_2
    }

    private ImageView opImageView;
    private int[] drawableResIDs;
    public HashMap<OpDrawableStates, Drawable> drawableMap;
    private boolean enableTouch = true;
    private boolean enableClick = true;
    private Handler handler;
    private RelativeLayout.LayoutParams originalLayoutParams;
    /**
     * Holds the target of the last goToOperator in parent coordinates; the move listener reads it
     * when the slide ends.
     */
    private int operatorX, operatorY;
    private Animation moveAnim;
    private AnimationDrawable operatorFrameAnim;
    private int progress;
    /**
     * Static, so all constants share one array; it is only stored and returned here.
     */
    private static ImageView[] opCircleImageView;
    Animation.AnimationListener operatorMoveListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            opImageView.setAnimation(new TranslateAnimation(0, 0, 0, 0));
            int left = operatorX;
            int top = operatorY;
            // The translate animation moves only the drawn image, so here the view is laid out at
            // the target and its margins are set, which keeps it there on the next layout pass.
            opImageView.layout(left, top, left + opImageView.getWidth(),
                    top + opImageView.getHeight());
            opImageView.postInvalidate();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) opImageView
                    .getLayoutParams();
            lp.leftMargin = left;
            lp.topMargin = top;
            operatorNow();
        }
    };

    /**
     * Each state gets a drawable only if its ordinal is below the array length. For example, two
     * IDs fill SMALL and BIG and leave ANGLE_1 and ANGLE_2 unmapped. A null array throws
     * IllegalArgumentException.
     */
    private Operator(int[] resIds) {
        if (resIds == null) {
            throw new IllegalArgumentException();
        }
        drawableResIDs = resIds;
        if (drawableMap == null) {
            drawableMap = new HashMap<OpDrawableStates, Drawable>();
        }
        OpDrawableStates[] states = OpDrawableStates.values();
        for (OpDrawableStates s : states) {
            if (s.ordinal() < resIds.length) {
                Drawable d = App.getSingleIns().getResources().getDrawable(resIds[s.ordinal()]);
                drawableMap.put(s, d);
            }
        }
    }

    public ImageView getOpImageView() {
        return opImageView;
    }

    public void setOpImageView(ImageView opImageView) {
        this.opImageView = opImageView;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int[] getDrawableResIDs() {
        return drawableResIDs;
    }

    public int getCurrentValue() {
        return progress;
    }

    public void setOriginalLayoutParams(RelativeLayout.LayoutParams lp) {
        this.originalLayoutParams = lp;
    }

    public RelativeLayout.LayoutParams getOriginalLayoutParams() {
        return originalLayoutParams;
    }

    /**
     * Sends 0 when the move begins and ACTION_MOVE_IN on arrival. The offsets are relative to the
     * original margins: a left margin of 50 and an event x of 300 give toX 250. The image view and
     * the original layout params must be set first.
     */
    public void goToOperator(Fruits fruit) {
        sendMsg(0, null);
        System.out.println("goToOperator");
        int toX = operatorX = fruit.getEventX();
        int toY = operatorY = fruit.getEventY();
        toX = toX - originalLayoutParams.leftMargin;
        toY = toY - originalLayoutParams.topMargin;

        // The offsets start from the view's current drawn position, and the slide runs for 1000
        // ms; the view's layout does not change until onAnimationEnd.
        moveAnim = new TranslateAnimation(0, toX, 0, toY);
        moveAnim.setDuration(1000);
        moveAnim.setAnimationListener(operatorMoveListener);// 动画监听器
        moveAnim.setInterpolator(new LinearInterpolator()); // 匀速
        opImageView.startAnimation(moveAnim);
    }

    /**
     * Runs only from the end of the move animation, so ACTION_MOVE_IN is sent after the frame
     * animation has started.
     */
    private void operatorNow() {
        playOpFrame();
        sendMsg(TouchMoveListener.ACTION_MOVE_IN, null);
    }

    /**
     * harvest skips the frame animation but still plays its sound. For the other tools the
     * AnimationDrawable is built once and reused. Because it is not one-shot, it alternates
     * ANGLE_1 and ANGLE_2 every 300 ms until stopped.
     */
    public void playOpFrame() {
        if (this != Operator.harvest) {
            if (operatorFrameAnim == null) {
                operatorFrameAnim = new AnimationDrawable();
                operatorFrameAnim.addFrame(drawableMap.get(OpDrawableStates.ANGLE_1), 300);
                operatorFrameAnim.addFrame(drawableMap.get(OpDrawableStates.ANGLE_2), 300);
                operatorFrameAnim.setOneShot(false);
                operatorFrameAnim.setVisible(true, true);
            }
            opImageView.setBackgroundDrawable(operatorFrameAnim);
            // Stopping before starting makes each call restart from the first frame, even if the
            // animation is already running.
            operatorFrameAnim.stop();
            operatorFrameAnim.start();
        }
        // A new thread is started on every call, so creating the MediaPlayer does not happen on
        // the calling thread.
        new Thread() {

            @Override
            public void run() {
                playSoundEffect();
            }
        }.start();
    }

    public AnimationDrawable getOperatorFrameAnim() {
        return operatorFrameAnim;
    }

    public void goBack() {
        // The view gets a new params object built from the originals, so originalLayoutParams is
        // not the object that onAnimationEnd later edits in place.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (ViewGroup.MarginLayoutParams) originalLayoutParams);
        opImageView.setLayoutParams(lp);

        int x = originalLayoutParams.leftMargin;
        int y = originalLayoutParams.topMargin;
        // Each edge is shifted by the same offset, which keeps the size. For example, a left
        // margin of 50 and a current left of 300 give offX -250, so left becomes 50 and right
        // moves by -250.
        int offX = x - opImageView.getLeft();
        int offY = y - opImageView.getTop();

        int left = offX + opImageView.getLeft();
        int bottom = offY + opImageView.getBottom();
        int right = offX + opImageView.getRight();
        int top = offY + opImageView.getTop();
        opImageView.layout(left, top, right, bottom);
        opImageView.postInvalidate();
        opImageView.setBackgroundDrawable(drawableMap.get(OpDrawableStates.SMALL));
    }

    /**
     * A null handler drops the message silently. msg.what carries the key, and data may be null.
     */
    private void sendMsg(int msgKey, Bundle data) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = msgKey;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * Every constant's image view must already be set. The clickable state and both flags change
     * together for all tools.
     */
    public static void lockOp() {
        for (Operator o : values()) {
            o.getOpImageView().setClickable(false);
            o.setEnableTouch(false);
            o.setEnableClick(false);
        }
    }

    /**
     * Does the reverse of lockOp and has the same precondition: every constant's image view must
     * be set.
     */
    public static void unLockOp() {
        for (Operator o : values()) {
            o.getOpImageView().setClickable(true);
            o.setEnableTouch(true);
            o.setEnableClick(true);
        }
    }

    public static void setOpCircleImageView(ImageView[] opCircleImageView) {
        Operator.opCircleImageView = opCircleImageView;
    }

    public static ImageView[] getOpCircleImageView() {
        return opCircleImageView;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public boolean isEnableTouch() {
        return enableTouch;
    }

    /**
     * replay matches no case, so id stays 0 and is passed to Sounds.playSounds unchanged.
     */
    public void playSoundEffect() {
        int id = 0;
        switch (this) {
            case kettle:
                id = R.raw.water;
                break;
            case manure:
                id = R.raw.manure;
                break;
            case pesticide:
                id = R.raw.pesticide;
                break;
            case harvest:
                id = R.raw.harvest;
                break;
            case cook:
                id = R.raw.cook;
                break;
            default:
                break;
        }
        Sounds.playSounds(id);
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public boolean isEnableClick() {
        return enableClick;
    }


}
