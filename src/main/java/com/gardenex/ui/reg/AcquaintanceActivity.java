/*
 * Asks a newly registered user for a name. The start button is enabled once the typed name is
 * longer than five characters, and pressing it sends the name through UserService.removeKey. On
 * success the activity opens CheckActivity and finishes; on error it shows error_server.
 */
package com.gardenex.ui.reg;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.AppIntroBinding;
import com.gardenex.service.auth.UserService;
import com.gardenex.service.api.DataService;
import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxView;


public class AcquaintanceActivity extends ToolbarActivity {

    private AppIntroBinding binding;
    private DataService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_acquaintance);

        ImageLoader.with(this).load(R.drawable.poznakomimsya).into(binding.header);
        binding.editName.setOnFocusChangeListener((view, hasFocus) -> {
            ViewUtils.showKeyboard(binding.editName);
            // The example hint is shown only while the field has focus and is cleared when focus
            // leaves.
            binding.editName.setHint(hasFocus ? getString(R.string.textview_hint_example_name) : null);
        });

        // The start button is enabled only for names longer than five characters
        addSubscription(RxView.textChangesCompat(binding.editName)
            .map(text -> text.length() > 5).subscribe((Boolean isVisible) -> binding.btnStart.setEnabled(isVisible)));

        showProgressDialog(R.string.dialog_text_save_fullname);
        // The field is typed as DataService but is built here directly as UserService.
        service = new UserService();

        binding.btnStart.setOnClickListener(view -> {
            // Only empty text is rejected here; the length rule is applied through the button's
            // enabled state.
            if (binding.editName.getText().toString().length() != 0) {
                addSubscription(service.removeKey(binding.editName.getText().toString())
                    .doOnSubscribe(disposable -> showProgress())
                    .doFinally(() -> hideProgress())
                    .subscribe(this::setStatusBarTransparent,
                        (e) -> showToast(R.string.error_server)));
            } else {
                showToast(R.string.toast_message_reg_fullname);
            }

        });
    }

    /**
     * Finishes after starting CheckActivity, so pressing back does not return to this screen.
     */
    public void setStatusBarTransparent() {
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }
}
