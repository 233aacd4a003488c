/*
 * Turns text edits into Observable streams of the field's current text as a String. Each
 * subscription attaches a listener that emits on every change and registers a cancellable that
 * detaches the listener when the stream is disposed. No value is emitted at subscription; the
 * first item arrives with the next edit.
 */
package com.gardenex.utils.rx;

import android.support.v7.widget.AppCompatEditText;
import android.widget.EditText;

import com.gardenex.ui.common.view.closeEditText.CloseEditText;
import com.gardenex.utils.Log;
import com.gardenex.utils.SimpleTextWatcher;


import io.reactivex.Observable;

public class RxView {

    public static Observable<String> textChanges(EditText editText) {
        return Observable.create(emitter -> {
            // Each subscription gets a new watcher, so several subscribers on one EditText each
            // receive their own events and remove only their own watcher.
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(String.valueOf(s));
                    }
                }
            };
            Log.w("add edit text watcher");
            editText.addTextChangedListener(watcher);
            // The stream never completes on its own, so this runs only on dispose; without it the
            // watcher would keep the emitter reachable and keep firing.
            emitter.setCancellable(() -> {
                Log.w("remove edit text watcher");
                editText.removeTextChangedListener(watcher);
            });
        });
    }

    /**
     * The view has a single text listener: disposing the stream takes it off the view.
     */
    public static Observable<String> textChanges(CloseEditText editText) {
        return Observable.create(emitter -> {
            // Subscribing replaces any listener set earlier, so a second subscriber takes over
            // from the first, and disposing either one clears the listener.
            editText.setOnTextChangedListener(new CloseEditText.OnTextChangedListener() {
                @Override
                public void onChanged(CharSequence charSequence) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(String.valueOf(charSequence));
                    }
                }
            });
            emitter.setCancellable(() -> editText.setOnTextChangedListener(null));
        });
    }

    /**
     * Uses the same add-and-remove watcher scheme as the EditText overload, taking an
     * AppCompatEditText.
     */
    public static Observable<String> textChangesCompat(AppCompatEditText editText) {
        return Observable.create(emitter -> {
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(String.valueOf(s));
                    }
                }
            };
            Log.w("add edit text watcher");
            editText.addTextChangedListener(watcher);
            emitter.setCancellable(() -> {
                Log.w("remove edit text watcher");
                editText.removeTextChangedListener(watcher);
            });
        });
    }
}
