/*
 * Runs one quiz session. It reads a TestDetail from the launching intent and shows each question
 * in a TestAnswerFragment inside flContainer. Each answer reported by the fragment is recorded,
 * then the screen either moves to the next index or, when jumping is on, to the question number
 * carried by the answer. Every forward move pushes a back-stack entry, so back navigation can undo
 * both the shown fragment and the last recorded answer. After the last question, or when a jump
 * target can't be parsed, the answers are posted, and on success the result screen opens and this
 * activity closes.
 */
package com.welreno.tests.answer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.detail.model.bean.TestAnswerItem
import com.welreno.tests.detail.model.bean.TestDetail
import com.welreno.tests.detail.model.bean.TestQuestionItem
import com.welreno.tests.result.jump.JumpTestResultActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.share.ShareMoreAction
import com.welreno.ydlcommon.share.ShareMoreBean
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.tool.PopUtils
import com.welreno.ydlcommon.utils.YDLTimer
import com.welreno.ydlcommon.view.TitleBar
import com.welreno.tests.router.TestsIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_test_answer.*
import java.util.ArrayList
import java.util.NoSuchElementException
import kotlin.properties.Delegates

/**
 * @param answerList 存储答案id
 */
class TestAnswerActivity : BaseActivity(), TestAnswerFragment.OnAnswerSelectedListener {
    companion object {
        private val TEST_DETAIL = "test_detail"
        /**
         * The detail travels as a Parcelable extra under TEST_DETAIL, and init() reads it back
         * from there.
         */
        fun start(context: Context, testDetail: TestDetail) {
            val intent = Intent(context, TestAnswerActivity::class.java)
            intent.putExtra(TEST_DETAIL, testDetail)
            context.startActivity(intent)
        }

        /**
         * This intent carries no TEST_DETAIL extra, so init() finds no detail and skips all of its
         * setup.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, TestAnswerActivity::class.java)
        }
    }

    /**
     * Delegates.notNull throws if this is read before init() assigns it, which happens only when
     * the extra is present.
     */
    private var testDetail: TestDetail by Delegates.notNull()

    private var isJump: Boolean = false // whether answers jump to other questions
    private var curQuestionIndex: Int = 0
    /**
     * answerList and indexList are kept the same length: entry i holds the answer id chosen and
     * the question index it was chosen on.
     */
    private val answerList = ArrayList<String>()//记录问题选择的Id
    private val indexList = ArrayList<Int>()//记录问题列表中的index
    private var popupWindow: PopupWindow? = null
    /**
     * Assigned only when testQuestionList is non-null, so onAnswerSelected relies on init() having
     * reached that branch.
     */
    private lateinit var questionList: List<TestQuestionItem>

    /**
     * The first question is committed without addToBackStack, so on it there is nothing to pop and
     * the title-bar back does nothing.
     */
    override fun onBackBtnClicked(v: View?) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            goBack()
        }
    }

    override fun layoutResId() = R.layout.activity_test_answer
    override fun initDataAndEvent() {
        init()
    }

    /**
     * 根据用户选择的答案获取当前题目信息
     */
    @SuppressLint("SetTextI18n")
    override fun onAnswerSelected(testAnswer: TestAnswerItem) {
        // This case arises when the last question is answered again, for example after an upload
        // returned a non-zero code. With 5 questions, index 4 is already recorded, so the old
        // entry is dropped rather than sending two answers for it.
        if (curQuestionIndex >= questionList.size - 1 && indexList.isNotEmpty() && indexList.last() == curQuestionIndex) {
            answerList.removeAt(answerList.lastIndex)
            indexList.removeAt(indexList.lastIndex)
        }
        answerList.add(testAnswer.id.orEmpty())
        indexList.add(curQuestionIndex)
        if (curQuestionIndex >= questionList.size - 1) {//最后一题
            uploadTestAnswer()
        } else {
            if (!isJump) {
                //添加问题
                this.curQuestionIndex += 1
                nextQuestion()
            } else {
                try {
                    // jumpAnsId is a 1-based question number, so "3" moves to index 2. A null or
                    // non-numeric value makes parseInt throw NumberFormatException, and the
                    // answers gathered so far are uploaded instead.
                    val next = Integer.parseInt(testAnswer.jumpAnsId)
                    this.curQuestionIndex = next - 1
                    nextQuestion()
                } catch (e: NumberFormatException) {
                    uploadTestAnswer()
                }
            }

            // The display stays 1-based, so index 2 shows "3" out of the total set in init().
            progressBar.progress = curQuestionIndex + 1
            tvCurrent.text = (curQuestionIndex + 1).toString()
        }
    }

    // 上传答题结果
    private fun uploadTestAnswer() {
        val testItemId = testDetail.testItem?.id
        // The server gets the ids in answer order as one string; for example, ["12","15"] becomes
        // "12,15".
        val answerIds = answerList.joinToString(",")

        val cmd = HandleResultCommand(testItemId, answerIds)
        TestRetrofitApi.getTestRetrofitApi()
                .handleResult(YdlRetrofitUtils.getMaps(cmd))
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程，更新UI
                .doOnSubscribe { showProgressDialog() }//请求开始，show请求框
                .doAfterTerminate { dismissProgressDialog() }//请求terminate，dismiss请求框
                .subscribe(Consumer {
                    // A code of 0 means success, and any other code only shows the server message
                    // while the user stays on the current question.
                    if (it.code == 0) {
                        //跳转到结果页面
                        JumpTestResultActivity.start(this, it.data.testResultId.toString())
                        // Finishing is deferred through YDLTimer instead of calling finish() right
                        // after starting the result screen. onDestroy stops the timer.
                        YDLTimer.start(object : YDLTimer.AsyncObjecyer {
                            override fun doAsyncAction() {
                                finishActivity()
                            }
                        }, 1L)
                    } else if (it.code != 0) {
                        ToastUtil.toastShort(it.msg)
                    }
                }, Consumer {
                    YdlRetrofitUtils.handleError(this@TestAnswerActivity.mContext, it)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        YDLTimer.stop()
    }

    internal fun finishActivity() {
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        val detail: TestDetail? = intent.getParcelableExtra(TEST_DETAIL)

        if (detail != null) {
            testDetail = detail
            // The maximum is the question count, and progress is the 1-based current position, so
            // the bar starts at 1 of N.
            progressBar.max = testDetail.testQuestionList?.size ?: 0
            progressBar.progress = curQuestionIndex + 1
            tvCurrent.text = (curQuestionIndex + 1).toString()
            tvTotal.text = "/${testDetail.testQuestionList?.size ?: 0}"

            // Jump mode is enabled only when the test item's isJump value is exactly "2".
            isJump = testDetail.testItem?.isJump == "2"
            titleBar.setTitle(testDetail.testItem?.name)
            titleBar.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
                override fun onClick(v: View?, startTextClick: Boolean) {
                    val action = object : ShareMoreAction {
                        override fun onClick() {
                            if (TestsIn.isLogin()) {
                                val cover = testDetail.share?.cover
                                val title = testDetail.share?.title
                                if (cover == null || title == null) {
                                    ToastUtil.toastShort(getString(R.string.wrong_args))
                                } else {
                                    // The shared trend links to the test detail page built from
                                    // the test item id. Cover and title were checked non-null
                                    // above.
                                    startActivity(TestsIn.publishTrendIntent(this@TestAnswerActivity, "https://h2.share-site.example/ceshi/detail/" + testDetail.testItem?.id
                                            , cover, title));
                                }
                            }
                        }
                    }

                    var shareMoreBeans = ArrayList<ShareMoreBean>()
                    shareMoreBeans.add(ShareMoreBean(R.drawable.pop_dongtai, this@TestAnswerActivity.getString(R.string.trends), action))

                    ShareUtils.share(this@TestAnswerActivity.mContext, testDetail.share?.title, testDetail.share?.share_url, testDetail.share?.desc, testDetail.share?.cover, shareMoreBeans)
                }
            })

            titleBar.setRightImageListener(View.OnClickListener {
                popupWindow = PopUtils.showMoreItem(this@TestAnswerActivity.mContext, titleBar.rootView, 0, 0)
            }
            )

            //显示第一题
            if (testDetail.testQuestionList != null) {
                val ft = supportFragmentManager.beginTransaction()
                questionList = testDetail.testQuestionList!!
                if (questionList.isNotEmpty()) {
                    if (curQuestionIndex > questionList.size) {
                        curQuestionIndex = questionList.size
                    }
                    // The first question replaces the container without a back-stack entry, so
                    // pressing back here leaves the activity.
                    ft.replace(R.id.flContainer, TestAnswerFragment.newInstance(questionList[curQuestionIndex], true))
                    ft.commit()
                }
            } else {
                ToastUtil.toastShort(getString(R.string.wrong_args))
                finish()
            }
        }
    }

    private fun nextQuestion() {
        val ft = supportFragmentManager.beginTransaction()
        questionList = testDetail.testQuestionList!!
        if (questionList.isNotEmpty()) {
            ft.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            // The index is clamped so that a jump target past the end shows the last question
            // instead of indexing out of range.
            if (curQuestionIndex > questionList.size - 1) {
                curQuestionIndex = questionList.size - 1
            }
            val fragment = TestAnswerFragment.newInstance(questionList[curQuestionIndex])
            ft.replace(R.id.flContainer, fragment)
            // Each forward step adds one named entry, and goBack() pops one entry while removing
            // one recorded answer, keeping the two in step.
            ft.addToBackStack("question" + curQuestionIndex)
            ft.commit()
        }
    }

    override fun onBackPressed() {
        // An open "more" popup takes the back press first; the next back then navigates between
        // questions.
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow?.dismiss()
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 如果fragment的后退栈中有fragment，则显示后退
     */
    @SuppressLint("SetTextI18n")
    private fun goBack() {
        supportFragmentManager.popBackStack()
        try {
            // Restores the index on which the last answer was chosen. For example, after answering
            // index 0 the screen shows index 1, and going back pops the fragment and sets the
            // index back to 0. An empty indexList throws NoSuchElementException, which is only
            // logged.
            curQuestionIndex = indexList.last()
            indexList.removeAt(indexList.lastIndex)
            if (answerList.size > 0) {
                answerList.removeAt(answerList.size - 1)
            }
            progressBar.progress = curQuestionIndex + 1
            tvCurrent.text = (curQuestionIndex + 1).toString()
        } catch (e: NoSuchElementException) {
            LogUtil.e("TestAnswerActivity--" + e.message)
        }
    }
}
