/*
 * Keeps a typed reference to its row view so that binding code can tell which kind of row it has
 * by which field is non-null. The field is chosen by instanceof checks made in a fixed order. A
 * view of none of the six classes leaves every field null.
 */
package com.braravex.zqmf.activity.magic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braravex.zqmf.activity.score.view.EvenCubeInfoView;
import com.braravex.zqmf.activity.score.view.EvenCubeNewsView;
import com.braravex.zqmf.activity.score.view.EvenCubeRecommendView;
import com.braravex.zqmf.activity.score.view.EvenCubeTrainView;

/**
 * Holder of a MultCubeRecAdapter row: the field of the row's view class is set, the others stay
 * null.
 */
public class MultCubeViewHolder extends RecyclerView.ViewHolder {

    public EvenCubeNewsView evenCubeNewsView;
    public MagicFormationView magicFormationView;
    public MagicOddsMainView magicOddsMainView;
    public EvenCubeRecommendView evenCubeRecommendView;
    public EvenCubeInfoView evenCubeInfoView;
    public EvenCubeTrainView evenCubeTrainView;

    public MultCubeViewHolder(View view, int viewType) {
        super(view);
        // The first matching check wins; if one of these view classes extends another one, the
        // view lands in the field of whichever class is tested first.
        if (view instanceof EvenCubeNewsView) {
            evenCubeNewsView = (EvenCubeNewsView) view;
        } else if (view instanceof MagicFormationView) {
            magicFormationView = (MagicFormationView) view;
        } else if (view instanceof MagicOddsMainView) {
            magicOddsMainView = (MagicOddsMainView) view;
        } else if (view instanceof EvenCubeRecommendView) {
            evenCubeRecommendView = (EvenCubeRecommendView) view;
        } else if (view instanceof EvenCubeInfoView) {
            evenCubeInfoView = (EvenCubeInfoView) view;
        } else if (view instanceof EvenCubeTrainView) {
            evenCubeTrainView = (EvenCubeTrainView) view;
        }
    }
}
