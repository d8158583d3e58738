/*
 * Builds and shows a confirm/cancel popup over an Activity. The fluent setters store text, cancel
 * behaviour and a listener in fields, and show() reads those fields to build a new Dialog from the
 * niko_dialog_normal layout. Button clicks and the back key come back through this object's own
 * onClick and onKey, which report to the DialogListener and then call dismiss(). The dismiss
 * listener that show() installs forwards each dismissal of that dialog to onDismiss2. Setters take
 * effect only if called before show(), because a dialog already on screen is not rebuilt.
 */
package com.dallevex.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dallevex.core.R;
import com.dallevex.core.util.ResourceUtils;

public class NormalDialog implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * Instantiates a new normal dialog.
     *
     * @param activity the activity
     */
    public NormalDialog(Activity activity) {
        // The activity supplies the window for the Dialog and the resources for the default button
        // labels, and show() checks whether it is finishing.
        this.activity = activity;
        // Density is read once here and used in show() to turn dialogWidth from dp into pixels,
        // e.g. 280 dp × 2.0 = 560 px.
        this.density = this.activity.getResources().getDisplayMetrics().density;
    }

    private Activity activity;

    /**
     * The inflater is created on the first show() and reused by later calls.
     */
    private LayoutInflater inflater;

    private String messageText;

    /**
     * When this is non-null, show() displays it instead of messageText.
     */
    private SpannableStringBuilder spannedMessage;

    private float density;

    /**
     * Holds the Dialog built by the most recent show() and stays null until then, so dismiss()
     * checks it before use.
     */
    private Dialog dialog;

    /**
     * The show positive.
     */
    private boolean showPositive = true;

    /**
     * The show negative.
     */
    private boolean showNegative = true;

    /**
     * The animation type.
     */
    private int animationType = 3;
    /**
     * The cancelable.
     */
    private boolean cancelable = true;
    /**
     * The canceled on touch outside.
     */
    private boolean canceledOnTouchOutside = true;

    /**
     * The listener may be null, and each place that calls it checks for that first.
     */
    private DialogListener listener;

    /**
     * The immersive.
     */
    private boolean immersive = true;

    /**
     * A positive value is taken as dp and scaled by density. Zero or a negative value is copied
     * into the layout width unchanged, so -1 acts as MATCH_PARENT and -2 as WRAP_CONTENT.
     */
    private int dialogWidth = 280;

    /**
     * The positive text.
     */
    private String positiveText;

    /**
     * The negative text.
     */
    private String negativeText;

    /**
     * The title.
     */
    private String title;

    /**
     * When false, the close button is made INVISIBLE rather than GONE, so it still keeps its space
     * in the layout.
     */
    private boolean showCloseButton = false;

    /**
     * A value of 0 leaves the title colour from the layout untouched.
     */
    private int titleColor;

    /**
     * A value of 0 leaves the message colour from the layout untouched.
     */
    private int messageColor;

    /**
     * Sets the message.
     *
     * @param message the message
     * @return the normal dialog
     */
    public NormalDialog setMessage(String message) {
        this.messageText = message;
        return this;
    }

    /**
     * Sets the positive text.
     *
     * @param positive the positive
     * @return the normal dialog
     */
    public NormalDialog setPositiveText(String positive) {
        this.positiveText = positive;
        return this;
    }

    /**
     * Sets the negative text.
     *
     * @param negative the negative
     * @return the normal dialog
     */
    public NormalDialog setNegativeText(String negative) {
        this.negativeText = negative;
        return this;
    }

    /**
     * Sets the cancelable.
     *
     * @param cancelable the cancelable
     * @return the normal dialog
     */
    public NormalDialog setCancelable(boolean cancelable) {
        // This flag feeds both dialog.setCancelable in show() and the back-key check in onKey.
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Sets the listener.
     *
     * @param listener the listener
     * @return the normal dialog
     */
    public NormalDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * show a dialog.
     */
    public void show() {
        // If the activity is gone or finishing, nothing is built or shown, and dialog keeps
        // whatever it held before.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Each call creates a fresh Dialog, and the field then points only at the newest one.
        dialog = new Dialog(activity, R.style.DialogStyle);
        Window window = dialog.getWindow();
        if (window != null) {
            // animationType picks the window animation: the default of 3 uses the alpha style, and
            // any value other than 1–3 keeps the theme's default animations.
            switch (animationType) {
                case 1:
                    window.setWindowAnimations(R.style.DialogAwayAnimation);
                    break;
                case 2:
                    window.setWindowAnimations(R.style.DialogAwayAnimationRightIn);
                    break;
                case 3:
                    window.setWindowAnimations(R.style.DialogAwayAnimationAlphaIn);
                    break;
                default:
                    break;
            }
        }
        // Window features must be requested before content is set, so this line has to come before
        // setContentView further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        // Routing keys to onKey lets this class decide for itself what the back key does.
        dialog.setOnKeyListener(this);
        // System UI flags are applied only when immersive is false, and immersive defaults to
        // true.
        if (!immersive) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int uiOption;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On KitKat and later these flags hide the status and navigation bars.
                    // IMMERSIVE_STICKY lets a swipe reveal them only for a moment.
                    uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                dialog.getWindow().getDecorView().setSystemUiVisibility(uiOption);
            }
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // The view is inflated without a parent, so it has no layout params until setContentView
        // attaches it. That is why the width is set only after that call.
        View dialogView = inflater.inflate(R.layout.niko_dialog_normal, null);
        TextView btnPositive = dialogView.findViewById(R.id.btn_positive);
        TextView btnNegative = dialogView.findViewById(R.id.btn_negative);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView title = dialogView.findViewById(R.id.tv_title);
        // A null or empty label falls back to the confirm or cancel string resource.
        btnPositive.setText(
                TextUtils.isEmpty(this.positiveText) ? ResourceUtils.getString2(activity, R.string.confirm) : this.positiveText);
        btnNegative.setText(
                TextUtils.isEmpty(this.negativeText) ? ResourceUtils.getString2(activity, R.string.cancel) : this.negativeText);

        // A title that is null or empty is removed with GONE, so it takes up no space.
        if (TextUtils.isEmpty(this.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(this.title);
        }
        if (this.titleColor != 0) {
            title.setTextColor(this.titleColor);
        }
        btnPositive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        View closeBtn = dialogView.findViewById(R.id.btn_close);
        closeBtn.setVisibility(showCloseButton ? View.VISIBLE : View.INVISIBLE);
        // The close button skips onPositiveClick and onNegativeClick, so the listener hears only
        // onDismiss2.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (this.spannedMessage != null) {
            tvMessage.setText(this.spannedMessage);
        } else {
            tvMessage.setText(this.messageText);
        }
        if (this.messageColor != 0) {
            tvMessage.setTextColor(this.messageColor);
        }
        // Both buttons share this object as their listener, and onClick tells them apart by view
        // id.
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        dialog.setContentView(dialogView);
        // This listener fires however the dialog closes, whether by a button, the back key, the
        // close button or a touch outside. For the two buttons it runs after their click callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss2();
                }
            }
        });
        // Example: dialogWidth 280 at density 2.625 gives 735.0, which the int cast turns into 735
        // px.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        if (this.dialogWidth > 0) {
            layoutParams.width = (int) (this.dialogWidth * this.density);
        } else {
            layoutParams.width = this.dialogWidth;
        }
        dialogView.setLayoutParams(layoutParams);
        dialog.show();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key-down and key-up both arrive with a repeat count of 0, so dismiss() can run twice.
        // Its isShowing check makes the second call do nothing. Held-key repeats return false and
        // fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (this.cancelable) {
                dismiss();
            }
            // Returning true consumes the back key even when the dialog is not cancelable, so the
            // Dialog's own back handling never sees it.
            return true;
        }
        return false;
    }

    /**
     * dismiss dialog.
     */
    public void dismiss() {
        // The dialog is null before the first show(), and the isShowing check keeps a second call
        // from acting.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_positive) {
            // The listener runs before dismiss(), so it sees the dialog still showing, and
            // onDismiss2 follows it.
            if (listener != null) {
                listener.onPositiveClick(v);
            }
            dismiss();

        } else if (i == R.id.btn_negative) {
            if (listener != null) {
                listener.onNegativeClick(v);
            }
            dismiss();

        }
    }

    /**
     * The listener interface for receiving dialog events. The class that is
     * interested in processing a dialog event implements this interface, and
     * the object created with that class is registered with a component using
     * the component's {@link NormalDialog#setListener(DialogListener)
     * setListener} method. When the dialog event occurs, that object's
     * appropriate method is invoked.
     */
    public interface DialogListener {

        /**
         * Called when the dialog is dismissed.
         */
        void onDismiss2();

        /**
         * On positive click.
         *
         * @param v the v
         */
        void onPositiveClick(View v);

        /**
         * On negative click.
         *
         * @param v the v
         */
        void onNegativeClick(View v);

    }
}
