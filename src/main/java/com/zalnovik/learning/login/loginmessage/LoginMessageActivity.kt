/*
 * Shows the message the portal set for the signed-in user, then opens MainActivity. onCreate first
 * checks that the app component has a user and otherwise restarts the login. It then injects,
 * fills the title and text, and adds one button per action. Each action button reports its action
 * with the current acknowledged value, opens the action's url if there is one, then opens the main
 * screen and finishes. The checkbox and close button hand off to their own listeners.
 */
package com.zalnovik.learning.login.loginmessage

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.main.MainActivity
import unnamed.ActivityLoginMessageBinding
import unnamed.CloseLoginMessageClickListener
import unnamed.CustomTabsLauncherUiUtil
import unnamed.DoNotShowCheckedListener
import unnamed.LoginMessageViewModel

/**
 * The portal's message to the user after sign-in, before the app opens: its actions (each opens
 * its page), "do not show again" when the portal allows it, and close when allowed. Whatever the
 * user does is reported to the portal; MainActivity opens next.
 */
class LoginMessageActivity : AppCompatActivity() {

    lateinit var loginMessageActivityViewModel: LoginMessageViewModel

    lateinit var customTabsLauncherUiUtil: CustomTabsLauncherUiUtil

    lateinit var binding: ActivityLoginMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = LearningApp.component
        // Covers both a missing component and a missing user; past this check, component is
        // smart-cast to non-null.
        if (component?.user == null) {
            // No session in this process: sign in again.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        component.inject(this)
        // Inflated only after the check, so the early return finishes without ever setting
        // content.
        binding = ActivityLoginMessageBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        val viewModel = loginMessageActivityViewModel
        val message = viewModel.user.loginMessage
        binding.titleText.text = message?.title.orEmpty()
        binding.messageText.text = message?.message.orEmpty()
        // Shown only when the portal allows it explicitly; a null message or null flag hides it.
        binding.doNotShowAgain.isVisible = message?.allowDoNotShowAgain == true
        binding.doNotShowAgain.setOnCheckedChangeListener(DoNotShowCheckedListener(this))
        message?.loginMessageActions.orEmpty().forEach { action ->
            val button = MaterialButton(this).apply {
                text = action.label.orEmpty()
                setOnClickListener {
                    // messageAcknowledged is read when the button is tapped, not when the button
                    // is built.
                    viewModel.loginMessageService.loginMessageActionSubmit(message?.loginMessageId, action.actionId, viewModel.messageAcknowledged)
                    // A blank or missing url opens nothing; the main screen still opens.
                    action.url?.takeIf { it.isNotBlank() }?.let { customTabsLauncherUiUtil.open(this@LoginMessageActivity, it) }
                    startActivity(Intent(this@LoginMessageActivity, MainActivity::class.java))
                    finish()
                }
            }
            binding.actionsContainer.addView(button)
        }
        // Shown only when allowCloseOption is true; a null message hides it.
        binding.closeButton.isVisible = message?.allowCloseOption == true
        binding.closeButton.setOnClickListener(CloseLoginMessageClickListener(this))
    }
}
