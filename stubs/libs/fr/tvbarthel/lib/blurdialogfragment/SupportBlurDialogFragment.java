/* Stand-in for BlurDialogFragment's SupportBlurDialogFragment (fr.tvbarthel.lib.blurdialogfragment,
 * not served): a support DialogFragment that dims what lies behind it when isDimmingEnable() says
 * so. The blur itself is left out (optional). */
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

public abstract class SupportBlurDialogFragment extends DialogFragment {
    private static final float DIM_AMOUNT = 0.6f;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        if (isDimmingEnable()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DIM_AMOUNT);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected boolean isDimmingEnable() {
        return false;
    }
}
