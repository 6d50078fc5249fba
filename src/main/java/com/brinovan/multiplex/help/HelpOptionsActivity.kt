/*
 * Lets the user pick a help subject with radio buttons and opens UserCommunicationActivity with
 * that subject's key under the extra "help options". The chosen key is a local variable of
 * setupListeners that all the click closures share and overwrite.
 */
package com.brinovan.multiplex.help

import android.content.Intent
import android.os.Bundle
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.databinding.HelpOptionsLayoutBinding
import app.extensions.setOnClick as onClick
import feedback.FeedbackSubject

class HelpOptionsActivity : BaseActivity() {

    private val binding: HelpOptionsLayoutBinding by lazy { HelpOptionsLayoutBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int = R.layout.help_options_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.title = getString(R.string.help)
        setupListeners()
    }

    private fun setupListeners() {

        // Holds the CONSULTATION key until a radio button is clicked.
        var chosenOption: String = FeedbackSubject.CONSULTATION.key

        // Any change of the checked button enables Next; nothing here disables it again.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.nextBtn.isEnabled = true
            binding.nextBtn.isClickable = true
        }

        // Each radio button's click listener stores one subject key, so the key that is sent is
        // the one from the last button clicked.
        binding.consultationRadio.setOnClickListener {
            chosenOption = FeedbackSubject.CONSULTATION.key
        }

        binding.feedbackRadio.setOnClickListener {
            chosenOption = FeedbackSubject.FEEDBACK.key
        }

        binding.technicalRadio.setOnClickListener {
            chosenOption = FeedbackSubject.TECHNICAL_DIFF.key
        }

        binding.complaintRadio.setOnClickListener {
            chosenOption = FeedbackSubject.COMPLAINT.key
        }

        binding.promoRadio.setOnClickListener {
            chosenOption = FeedbackSubject.PROMO.key
        }

        binding.nextBtn.onClick {
            val intent = Intent(baseContext, UserCommunicationActivity::class.java).apply {
                putExtra("help options", chosenOption)
            }
            startActivity(intent)
        }
    }

    companion object
}
