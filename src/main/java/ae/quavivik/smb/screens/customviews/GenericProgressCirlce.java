/*
 * Donut progress view that animates its progress and keeps two caller-supplied TextViews. The
 * TextViews are only stored and returned through getters and setters; this class neither draws nor
 * updates them. SetCircularProgressBar runs a fresh animator on each call.
 */
package ae.quavivik.smb.screens.customviews;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class GenericProgressCirlce extends DonutProgress {

    TextView tvValue;
    TextView tvValueType;

    public TextView getTvValue() {
        return tvValue;
    }

    public void setTvValue(TextView tvValue) {
        this.tvValue = tvValue;
    }

    public TextView getTvValueType() {
        return tvValueType;
    }

    public void setTvValueType(TextView tvValueType) {
        this.tvValueType = tvValueType;
    }

    public GenericProgressCirlce(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animates from finalProgress to initialProgress over 500 ms with deceleration, so the view
     * settles at the second argument's value.
     */
    public void SetCircularProgressBar(float finalProgress, float initialProgress) {
        AnimatorSet animSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), 2130837514);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setTarget(this);
        // ObjectAnimator finds the setter by reflection from the name progress, so the parent must
        // expose setProgress(float).
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(
                this, "progress", finalProgress, initialProgress);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(500);
        progressAnimator.setTarget(this);
        progressAnimator.start();
    }

    public void progressSetMaxValue(double maxValue){
        this.setMax(maxValue);
    }
}
