/*
 * Phone-entry screen of the recovery flow. It shows the number the presenter loads from
 * preferences and enables the button once the text is long enough. On click it checks the format
 * and hands the number to RestorePresenter. The presenter reports back through RestoreView, and a
 * successful lookup is passed on to the callback supplied in newInstance.
 */
package com.gardenex.ui.restore.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenex.R;
import com.gardenex.databinding.FragmentRestoreWithPhoneBinding;
import com.gardenex.ui.common.BaseFragment;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxView;

public class RestoreFragment extends BaseFragment implements RestoreView {

    public interface RestoreFragmentCallback {
        void onRestoreSuccess();
    }

    /**
     * May be null; onRestoreSuccess then ignores the success.
     */
    private RestoreFragmentCallback listener;
    private FragmentRestoreWithPhoneBinding binding;
    /**
     * Package-private so the binder in RestoreFragmentStateProvider can assign it; it must be
     * bound before onCreateView, which calls it directly.
     */
    RestorePresenter presenter;

    public static RestoreFragment newInstance(RestoreFragmentCallback listener) {
        RestoreFragment fragment = new RestoreFragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(RestoreFragmentCallback listener) {
        this.listener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentRestoreWithPhoneBinding.inflate(inflater, container, false);
        showProgressDialogWithMessage(R.string.progress_text_restore);
        // The button is enabled once the text reaches 9 characters: 8 digits leave it disabled, 9
        // enable it. The full format check only happens on click.
        addSubscription(RxView.textChanges(binding.editPhone)
                .map(charSequence -> charSequence.length() >= 9)
                .subscribe((Boolean enable) -> binding.btnRestore.setEnabled(enable)));
        // The stored number is written into editPhone, which fires the text-change stream above
        // and so also sets the button state.
        presenter.loadSavedPhone();
        binding.btnRestore.setOnClickListener(v -> {
            // A number that passes the length gate but fails isValidPhoneNumber only shows a toast
            // and sends nothing.
            if (ViewUtils.isValidPhoneNumber(binding.editPhone.getText().toString())) {
                ViewUtils.hideKeyboard(binding.editPhone);
                presenter.requestRestore(binding.editPhone.getText().toString());
            } else {
                showToast(R.string.toast_message_invalid_format_number);
            }
        });
        FirebaseLogEvent.logOpenedWindow(getContext(), RestoreFragment.class.getSimpleName());
        return binding.getRoot();
    }

    @Override public void showSavedPhoneNumber(String phone) {
        binding.editPhone.setText(phone);
    }

    @Override public void onRestoreSuccess() {
        if (listener != null) {
            listener.onRestoreSuccess();
        }
    }
}
