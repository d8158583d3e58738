/*
 * Builds the activity, award, push and lottery endpoint URLs from the environment's base URL, read
 * once when the companion loads.
 */
package com.dallevex.top

import com.dallevex.top.env.TopEnv

class Constant {

    companion object {

        private val BASE_URL = TopEnv.getBaseUrl()

        val S10_QUESTION_URL = "$BASE_URL/act/answer_in"

        val S10_AWARD_URL = "$BASE_URL/act/award"

        val PUSH_URL = "$BASE_URL/app/push"

        val LOTTERY_URL = "$BASE_URL/act/lottery"
    }
}
