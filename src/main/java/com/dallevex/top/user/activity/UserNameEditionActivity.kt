/*
 * Edits the user's nickname. The field is prefilled with the current nickname and shows a live
 * length counter. On submit, an empty name is rejected before any network call; otherwise
 * updateNickname runs. On success the activity returns the nickname under EXTRA_NAME with
 * RESULT_OK and finishes. On failure, WupErrorHandler gets NameErrorToast for code-specific
 * messages, and a generic toast appears if it does not handle the error.
 */
package com.dallevex.top.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.top.R
import com.dallevex.top.databinding.EditBaseBinding
import com.dallevex.top.util.WupErrorHandler
import com.dallevex.top.user.UserManager
import androidx.lifecycle.Lifecycle

class UserNameEditionActivity : BaseDataBindingActivity<EditBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_user_name_edition

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("修改昵称")
        setRightText("提交") {
            val nickname = binding.editText.text.toString()

            // TextUtils.isEmpty checks only the length, so a name of spaces passes.
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showToast("昵称不能为空")
                return@setRightText
            }

            CommonLoadingDialog.showLoading(this)
            UserManager.getInstance().updateNickname(nickname)
                .`as`(autoDisposable<Any>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    CommonLoadingDialog.dismissLoading(this)

                    val intent = Intent()
                    // UserInfoActivity reads this extra in its onActivityResult.
                    intent.putExtra(EXTRA_NAME, nickname)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, {
                    CommonLoadingDialog.dismissLoading(this)

                    // A false return means the handler did not deal with the error, so the generic
                    // toast is shown here.
                    if (!WupErrorHandler.handleWupError(it, NameErrorToast)) {
                        ToastUtils.showToast("网络错误，请稍后重试")
                    }
                })
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length over 20, for example "5/20"; the counter itself does not
                // limit input.
                binding.infoTextView.text = "${s.toString().length}/20"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The text is set after the watcher is added, so the counter starts from the prefilled
        // nickname's length.
        binding.editText.setText(UserManager.getInstance().nickname)
        binding.clearButton.setOnClickListener {
            binding.editText.setText("")
        }
    }

    /**
     * Two codes get their own toasts; any other code, including null, gets the generic one, and
     * msg is not used.
     */
    private object NameErrorToast : (Int?, String) -> Unit {

        override fun invoke(code: Int?, msg: String) {
            when (code) {
                108 -> ToastUtils.showToast("昵称重复，请修改后重新提交！")
                201 -> ToastUtils.showToast("昵称中有敏感词，请修改后重新提交！")
                else -> ToastUtils.showToast("网络错误，请稍后重试")
            }
        }
    }

    companion object {
        const val EXTRA_NAME = "EXTRA_NAME"
    }

}
