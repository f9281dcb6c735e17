/*
 * Shows an email-verification prompt as an AlertDialog built from a layout, with the address
 * filled in and two tappable texts wired to actions the caller supplies. Builder gathers the
 * context, the address and three Runnables. build returns a dialog that creates its window only
 * when show runs, while Builder.show builds and shows in one step without returning a handle. Any
 * Runnable left unset is skipped when its event fires.
 */
package com.briribex.cloud.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briribex.cloud.R;

public class VerifyEmailDialog {
    private Builder builder;
    /**
     * Created by show and used by dismiss, so show has to run before dismiss.
     */
    private AlertDialog alertDialog;

    private VerifyEmailDialog(Builder builder) {
        this.builder = builder;
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public void show() {
        Context context = builder.context;
        // Inflated with no parent, so the dialog's own container supplies the layout parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_email_auth, null);

        TextView emailView = root.findViewById(R.id.tv_emailAuth_email);
        emailView.setText(builder.email);

        setOnClickListener(root.findViewById(R.id.tv_emailAuth_have), builder.onHaveVerified);
        setOnClickListener(root.findViewById(R.id.tv_emailAuth_send), builder.onResend);

        alertDialog = new AlertDialog.Builder(context)
                .setView(root)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (builder.onCancel == null) return;
                        builder.onCancel.run();
                    }
                })
                .create();

        alertDialog.show();
    }

    /**
     * Wraps a Runnable that may be null as a click handler. A null Runnable makes the tap do
     * nothing.
     */
    private void setOnClickListener(View v, Runnable r) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (r == null) return;

                r.run();
            }
        });
    }

    public static class Builder {
        private Context context;
        private String email;
        private Runnable onHaveVerified;
        private Runnable onResend;
        private Runnable onCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setOnHaveVerified(Runnable onHaveVerified) {
            this.onHaveVerified = onHaveVerified;
            return this;
        }

        public Builder setOnResend(Runnable onResend) {
            this.onResend = onResend;
            return this;
        }

        public Builder setOnCancel(Runnable onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public VerifyEmailDialog build() {
            return new VerifyEmailDialog(this);
        }

        public void show() {
            (new VerifyEmailDialog(this)).show();
        }
    }
}
