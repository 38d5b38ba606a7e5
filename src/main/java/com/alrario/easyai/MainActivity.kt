/*
 * Shows one screen whose two tap targets open external content through ACTION_VIEW intents: one
 * builds a messaging link from the country code and phone fields, the other opens a fixed web
 * page. Each handler turns any launch exception into a short toast. Each resume sets the logo to
 * match the current night mode.
 */
package com.alrario.easyai

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<AppCompatButton>(R.id.btn_goto_whatsapp).setOnClickListener {
            try {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                // The two fields are joined with no separator, so "91" and "9876543210" give
                // phone=919876543210; each is trimmed of surrounding whitespace first.
                val url = String.format(
                    "https://api.whatsapp.com/send?phone=%s%s&text=%s",
                    findViewById<AppCompatEditText>(R.id.edt_country_code).text?.trim(),
                    findViewById<AppCompatEditText>(R.id.edt_phone_number).text?.trim(),
                    "Hello"
                )
                sendIntent.data = Uri.parse(url)
                // If no installed app can handle the link, startActivity throws, and the catch
                // shows the toast.
                startActivity(sendIntent)
            } catch (e: Exception) {
                Toast.makeText(this, "Whatsapp is not installed on this phone.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_alrario_india).setOnClickListener {
            try {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.data = Uri.parse("https://www.vendor.example/")
                startActivity(sendIntent)
            } catch (e: Exception) {
                Toast.makeText(this, "Try again later", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Masking keeps only the night bits of uiMode; any value other than night-yes, including
        // undefined, picks the light logo.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                findViewById<AppCompatImageView>(R.id.iv_alrario_india).setImageResource(R.drawable.alrario_india_wide_logo_dark)
            }

            else -> {
                findViewById<AppCompatImageView>(R.id.iv_alrario_india).setImageResource(R.drawable.alrario_india_wide_logo_light)
            }
        }
    }
}
