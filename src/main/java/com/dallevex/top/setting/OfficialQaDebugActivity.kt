/*
 * Debug screen with one entry that switches the app between the Official and Qa environments after
 * a confirmation dialog. The label shows the environment currently reported by TopEnv. Confirming
 * logs out any logged-in user, stores the flipped flag, finishes all activities and ends the
 * process, so the next start runs under the new environment.
 */
package com.dallevex.top.setting

import android.os.Bundle
import android.view.View
import com.dallevex.core.BaseActivity
import com.dallevex.core.view.NormalDialog
import com.dallevex.top.R
import com.dallevex.top.env.TopEnv
import com.dallevex.top.lifecycle.ActivityStack
import com.dallevex.top.user.UserManager
import kotlinx.android.synthetic.main.activity_official_qa_debug.*

class OfficialQaDebugActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_official_qa_debug
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val currentEnv = if (TopEnv.isOfficial()) "Official" else "Qa"
        tv_env.text = "切换Official/Qa环境（当前：${currentEnv}）"
        tv_env.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_env -> {
                showSwitchEnvDialog()
            }
        }
    }

    private fun showSwitchEnvDialog() {
        val normalDialog = NormalDialog(this).apply {
            setCancelable(true)
            setPositiveText("确定")
            setNegativeText("取消")
            setMessage("确定切换Official/Qa环境吗？")
        }
        normalDialog.setListener(object :
            NormalDialog.DialogListener {
            override fun onPositiveClick(view: View?) {
                if (UserManager.getInstance().isLoggedIn) {
                    // Logout runs while the old environment is still set, before the flag is
                    // flipped.
                    UserManager.getInstance().logout()
                }
                TopEnv.setOfficial(this@OfficialQaDebugActivity, !TopEnv.isOfficial())
                // Every activity is finished first, then System.exit ends the process.
                ActivityStack.finishAll()
                System.exit(0)
            }

            override fun onNegativeClick(view: View?) {
                normalDialog.dismiss()
            }

            // Nothing is done on dismiss.
            override fun onDismiss2() {

            }
        })
        normalDialog.show()
    }
}
