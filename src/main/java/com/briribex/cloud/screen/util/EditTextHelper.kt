package com.briribex.cloud.screen.util

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.briribex.cloud.R

class EditTextHelper {

	companion object{

		/**
		 * Each field gets its own watcher, and the button state follows whichever field changed
		 * last, so one non-empty field enables the button even when the others are empty.
		 */
		fun checkNullableAndEnableBtn(editTexts: Array<EditText>, btn: Button, context: Context){
			editTexts.forEach { it.addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					btn.isEnabled = !TextUtils.isEmpty(s)
					btn.isClickable = !TextUtils.isEmpty(s)
					// The background is reset on every change, empty or not.
					btn.setBackgroundResource(R.drawable.style_btn_greenlakebackground)
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			})}

		}
	}
}
