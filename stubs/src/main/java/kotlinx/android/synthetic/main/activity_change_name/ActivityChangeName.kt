// Stands in for the view properties the Kotlin Android Extensions plugin makes from layout activity_change_name.
package kotlinx.android.synthetic.main.activity_change_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sylelio.doukou.R

val Activity.change_name_et: EditText get() = findViewById(R.id.change_name_et)
val Activity.change_title_tv: TextView get() = findViewById(R.id.change_title_tv)
val Activity.change_save_tv: TextView get() = findViewById(R.id.change_save_tv)
val Activity.change_clear_iv: ImageView get() = findViewById(R.id.change_clear_iv)
val Activity.change_back_iv: ImageView get() = findViewById(R.id.change_back_iv)
