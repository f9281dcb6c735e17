/*
 * Keeps a button's enabled state in step with whether a set of text fields all hold text. One
 * watcher is attached to each field, and each rechecks the whole array after an edit, so the
 * button only changes once some field is edited.
 */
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
		 * Each field gets its own watcher, and the button is enabled only while every field
		 * is non-empty.
		 */
		fun checkNullableAndEnableBtn(editTexts: Array<EditText>, btn: Button, context: Context){
			editTexts.forEach { it.addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					// Every field is checked, not just the edited one, so clearing any field
					// disables the button again.
					val allFilled = editTexts.all { field -> !TextUtils.isEmpty(field.text) }
					btn.isEnabled = allFilled
					btn.isClickable = allFilled
					btn.setBackgroundResource(R.drawable.style_btn_greenlakebackground)
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			})}

		}
	}
}
