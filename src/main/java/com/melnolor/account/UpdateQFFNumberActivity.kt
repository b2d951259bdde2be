package com.melnolor.account

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melnolor.R
import com.melnolor.databinding.ActivityQffUpdateBinding
import com.norvotec.managers.CustomerManager
import io.reactivex.disposables.CompositeDisposable

/**
 * Saves the customer's Qantas Frequent Flyer number and last name; the screen closes once the
 * backend accepts them.
 */
class UpdateQFFNumberActivity : AppCompatActivity() {

    lateinit var binding: ActivityQffUpdateBinding

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQffUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityQffProgressBar.visibility = View.INVISIBLE
        binding.saveQffButton.setOnClickListener { save() }
    }

    private fun save() {
        val lastName = binding.qffLastNameEditText.text?.toString().orEmpty()
        val number = binding.qffNumberEditText.text?.toString().orEmpty()
        binding.qffLastNameTil.error = if (lastName.isBlank()) getString(R.string.error) else null
        binding.qffNumberTil.error = if (number.isBlank()) getString(R.string.error) else null
        if (lastName.isBlank() || number.isBlank()) return
        binding.activityQffProgressBar.visibility = View.VISIBLE
        disposables.add(
            CustomerManager.updateQffNumber(lastName, number).subscribe({ response ->
                binding.activityQffProgressBar.visibility = View.INVISIBLE
                if (response.success) {
                    Toast.makeText(this, getString(R.string.qff_success_msg), Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this, response.error ?: getString(R.string.error), Toast.LENGTH_LONG).show()
                }
            }, { error ->
                binding.activityQffProgressBar.visibility = View.INVISIBLE
                Toast.makeText(this, error.localizedMessage, Toast.LENGTH_LONG).show()
            })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
