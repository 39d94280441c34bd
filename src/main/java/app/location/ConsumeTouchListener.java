/*
 * A shared, stateless touch listener whose onTouch returns true for every event, so Android treats
 * each touch on the attached view as already handled.
 */
package app.location;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener instance = new ConsumeTouchListener();

    private ConsumeTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
