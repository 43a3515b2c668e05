/*
 * Hosts the nickname editor in a full-screen dialog. setName fills the field, and the complete
 * button reports the edited text through the single listener. The binding is kept as a field
 * because setName and the click handlers both use its views.
 */
package com.norrovio.enjoyluoyang.my.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.norrovio.enjoy_luoyang.my.databinding.DialogUpdateNameBinding;

/**
 * Full-screen page for editing the nickname: back closes it, the delete icon clears the field and
 * "完成" hands the trimmed name to the listener and closes it.
 */
public class UpdateNameDialog extends Dialog {
    private final DialogUpdateNameBinding binding;

    public UpdateNameDialog(Context context, boolean cancelable) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        binding = DialogUpdateNameBinding.inflate(LayoutInflater.from(context));
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.ivDelete.setOnClickListener(v -> binding.etName.setText(""));
        binding.complete.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // Trimming turns "  Tom " into "Tom"; an empty field gives "", which is still
                // passed on.
                mOnClickListener.onComplete(binding.etName.getText().toString().trim());
            }
            // The dialog closes whether or not a listener is set.
            dismiss();
        });
        setContentView(binding.getRoot());
        setCancelable(cancelable);
    }

    public void setName(String name) {
        binding.etName.setText(name);
        // Moves the cursor to the end of the text, to index 3 for "Tom", so typing appends to the
        // name.
        binding.etName.setSelection(binding.etName.getText().length());
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onComplete(String name);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
