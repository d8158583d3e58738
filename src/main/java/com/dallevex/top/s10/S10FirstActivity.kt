/*
 * Entry screen with one button that sends the user to the home screen plus one of two web pages,
 * an award URL or a question URL. The choice rests on a user group, either a flag read from
 * MmkvStore when the activity is constructed or the group the view model reports. For a logged-in
 * user, the button calls getPushConfig and shows a progress overlay. The userGroup observer then
 * routes at once, or, when only the stored flag is positive, calls updateUserDetail and waits for
 * updateSuccess. Every routing path finishes this activity.
 */
package com.dallevex.top.s10

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.top.Constant
import com.dallevex.top.R
import com.dallevex.top.databinding.ButtonTitleBindingBase
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity

class S10FirstActivity : BaseDataBindingActivity<ButtonTitleBindingBase>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, S10FirstActivity::class.java)
        }
    }

    /**
     * The stored Long is narrowed with toInt, so only its low 32 bits survive. Below, only whether
     * it is above zero matters.
     */
    private val userGroupFlag = MmkvStore.getInstance().getLong("open_install_user_group_mmkey").toInt()
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(S10FirstViewModel::class.java)
    }
    private val viewModel
        get() = viewModelLazy.value

    private val homeIntentLazy = lazy {
        Intent(this, HomepageActivity::class.java)
    }
    private val homeIntent
        get() = homeIntentLazy.value

    override fun getLayoutId(): Int {
        return R.layout.s10_first_activity
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Example: userGroup emits 0 and the stored flag is 3, so updateUserDetail(3) runs. The
        // overlay stays visible, and updateSuccess later routes to the award page.
        viewModel.userGroup.observe(this) {
            if (it > 0) {
                hideProgress()
                // startActivities puts the web page on top of the home screen, so leaving the page
                // returns to home.
                startActivities(
                    arrayOf(
                        homeIntent,
                        WebActivity.createIntent(this, Uri.parse(Constant.S10_AWARD_URL))
                    )
                )
                finish()
            } else {
                if (userGroupFlag > 0) {
                    viewModel.updateUserDetail(userGroupFlag)
                } else {
                    startActivities(
                        arrayOf(
                            homeIntent,
                            WebActivity.createIntent(this, Uri.parse(Constant.S10_QUESTION_URL))
                        )
                    )
                    finish()
                }
            }
        }
        // The stored group is now the user's: routed as the award it gives.
        viewModel.updateSuccess.observe(this) { routeByAward(userGroupFlag) }

        // Logged-out users skip the network path and are routed from the stored flag alone.
        binding.button.setOnClickListener {
            if (UserManager.getInstance().isLoggedIn()) {
                viewModel.getPushConfig()
                showProgress()
            } else {
                routeByAward(userGroupFlag)
            }
        }
    }

    private fun routeByAward(award: Int) {
        if (award > 0) {
            startActivities(
                arrayOf(
                    homeIntent,
                    WebActivity.createIntent(this, Uri.parse(Constant.S10_AWARD_URL))
                )
            )
        } else {
            startActivities(
                arrayOf(
                    homeIntent,
                    WebActivity.createIntent(this, Uri.parse(Constant.S10_QUESTION_URL))
                )
            )
        }
        finish()
    }

    private fun showProgress() {
        binding.progressLayout.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fragment_fade_enter
            )
        )
        binding.progressLayout.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressLayout.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fragment_fade_exit
            )
        )
        binding.progressLayout.visibility = View.GONE
    }
}
