package com.ralnera.notes.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ralnera.notes.R
import java.io.Serializable

////////////////////////////////////////
// -- Handle null -- //
/////////////////////////////////////////

/**
 * Use with Collection, We can manipulate the data when the list is not null and not empty
 */
inline fun <E, T : Collection<E>> T?.withNotNullNorEmpty(func: (T) -> Unit) {
    // A null or empty collection skips func entirely.
    if (this != null && !this.isEmpty())
        func.invoke(this)
}

/**
 * Use with Collection, We can manipulate the data when the list is not null and not empty, otherwise there are other operations
*/
inline fun <E, T : Collection<E>> T?.whenNotNullNorEmpty(func: (T) -> Unit, crossinline elsePath: () -> Unit) {
    // A null or empty collection takes the else path.
    if (this != null && !this.isEmpty())
        func.invoke(this)
    else
        elsePath()
}

/**
 * Use with object, We can manipulate the data when the object is not null
 */
inline fun <T> T?.notNull(f: (it: T) -> Unit) {
    if (this != null) f(this)
}

/**
 * Use with object, We can run an operation when the object is null
 */
inline fun <T> T?.ifNull(f: (it: T?) -> Unit) {
    // f only runs when the receiver is null, so its argument is always null.
    if (this == null) f(this)
}

/**
 * Use with object, We can manipulate the data when the object is not null or return a different object
 */
inline fun <T, R> T?.ifNotNullOrElse(ifNotNullPath: (it: T) -> R, elsePath: () -> R): R {
    return if (this == null) elsePath()
    else ifNotNullPath(this)
}


////////////////////////////////////////
// -- VIEW EXTENTION -- //
/////////////////////////////////////////
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/*set visible if presents one True (and set gone in another case)*/
fun View.setVisible(visible: Boolean) {
    // GONE frees the view's layout space, unlike setInVisible, which keeps it.
    visibility = if (visible) View.VISIBLE else View.GONE
}
/*set visible if presents one True (and set invisible in another case)*/
fun View.setInVisible(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike setVisible, which frees it.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

//////////////////////////////////////////
// -- Activity extention -- //
////////////////////////////////////////////

/**
 * Extension for simple start activity with Intent
 */
inline fun <reified T : Activity> Context.start(
    vararg params: Pair<String, Any?>,
    isFinish: Boolean = false, requestCode: Int? = null
) {
    // Throws ClassCastException when the receiver is not an Activity; the cast also lets
    // startActivityForResult and finish be called on it.
    this as Activity
    val intent = Intent(this, T::class.java)
    for (param in params) {
        // Int, String, Double, Float and Boolean are matched before Serializable so they reach
        // their own putExtra overloads, since their boxed forms are Serializable too. A null value
        // matches no branch and throws.
        when (param.second) {
            is Int -> intent.putExtra(param.first, param.second as Int)
            is String -> intent.putExtra(param.first, param.second as String)
            is Double -> intent.putExtra(param.first, param.second as Double)
            is Float -> intent.putExtra(param.first, param.second as Float)
            is Boolean -> intent.putExtra(param.first, param.second as Boolean)
            is Serializable -> intent.putExtra(param.first, param.second as Serializable)
            else -> throw IllegalArgumentException("Wrong param type!")
        }
    }
    // A null requestCode starts the activity plainly; any other value starts it for a result with
    // that code.
    requestCode?.let { this.startActivityForResult(intent, it) } ?: run { startActivity(intent) }

    // Finishing comes after the start call, so the new activity is already requested when this one
    // closes.
    if (isFinish) this.finish()
}


////////////////////////////////////////
// -- VIEWS AND WIDGETS HELPER EXTENTION -- //
///////////////////////////////////////////

/**
 * Create an extension function that gets the text within a [View] (most likely a [TextView] of course) as a [String].
 */
fun View.asString(): String {
    // Any view outside these types, including a plain TextView, yields an empty string instead of
    // throwing; matched text is always trimmed.
    return when (this) {
        is AppCompatEditText -> text.toString().trim()
        is AppCompatTextView -> text.toString().trim()
        is AutoCompleteTextView -> text.toString().trim()
        is MaterialButton -> text.toString().trim()
        is MaterialTextView -> text.toString().trim()
        is TextInputEditText -> text.toString().trim()
        else -> {
            ""
        }
    }
}


////////////////////////////////////////
// -- ALERT DIALOG EXTENTION -- //
///////////////////////////////////////////

/**
 * Dialog Make easy
 */

fun Context.showAlertDialog(dialogBuilder: AlertDialog.Builder.() -> Unit) {
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme)).apply {
        dialogBuilder()
    }.create().let {
        // Dialog buttons exist only once the dialog is shown, so their colours are set in the show
        // listener rather than right after create().
        it.setOnShowListener {
            (it as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                getClr(R.color.black)
            )
            it.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                getClr(R.color.black)
            )
        }
        it.show()

        // The message view is looked up after show() because it does not exist before; the safe
        // call skips the font when no message view is found.
        it.findViewById<TextView>(android.R.id.message)?.typeface = getFont(R.font.poppins_medium)
    }
}


/**
 * Positive button Dialog
 */
fun AlertDialog.Builder.positiveButton(text: String, handleClick: (i: Int) -> Unit = {}) {
    // i is the button constant the dialog passes, DialogInterface.BUTTON_POSITIVE (-1) here.
    this.setPositiveButton(text) { _, i -> handleClick(i) }
}

/**
 * Negative button Dialog
 */
fun AlertDialog.Builder.negativeButton(text: String, handleClick: (i: Int) -> Unit = {}) {
    this.setNegativeButton(text) { _, i -> handleClick(i) }
}


////////////////////////////////////////
// -- DIALOG EXTENTION-- //
///////////////////////////////////////////

/**
 * Dialog Make easy
 */

fun Context.showDialog(layoutResourceId: Int, dialogBuilder: Dialog.() -> Unit) {
    val customDialog = Dialog(this)
    // The title feature must be requested before setContentView, or the framework throws.
    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    customDialog.setCancelable(true)
    customDialog.setContentView(layoutResourceId)
    // A transparent window background lets the layout's own background and shape show without the
    // default dialog frame.
    customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    customDialog.setWidth()
    // The builder runs before show(), so it can find views in the inflated layout and attach
    // listeners before the user sees them.
    dialogBuilder(customDialog)
    customDialog.show()
}


/**
 *  Sets the dialog width as a fraction of the screen width; the height wraps its content.
 */
fun Dialog.setWidth(width: Float = 0.8f) {
    // The width comes from the full display, not the window: on a 1080 px wide screen with the
    // default 0.8 the dialog is 864 px wide.
    this.window?.setLayout(
        (Resources.getSystem().displayMetrics.widthPixels * width).toInt(),
        WindowManager.LayoutParams.WRAP_CONTENT
    )
}

////////////////////////////////////////
// -- Other EXTENTION -- //
///////////////////////////////////////////

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}


////////////////////////////////////////
// -- CONTEXT EXTENTION -- //
///////////////////////////////////////////

fun Context.inflateView(layoutRes: Int) =
    LayoutInflater.from(this).inflate(layoutRes, null)

/**
 * After clicking on a view ignore clicking on it for a while
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}


////////////////////////////////////////
// -- CONECTION EXTENTION -- //
///////////////////////////////////////////

// Network Check
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // No active network gives false; a network that is still connecting already counts as
    // available.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}


////////////////////////////////////////
// -- PREFERANCES EXTENTION -- //
///////////////////////////////////////////

fun Context.prefSave(pair: Pair<String, Any>) {
    //pair.first = key
    //pair.second = value
    Prefs.setValue(this, pair.first, pair.second)
}

/////////////////////////////////////////
// -- Getter-- //
//////////////////////////////////////////
fun Context.prefGetString(key: String, defaultValue: Any): String =
    Prefs.getValue(this, key, defaultValue.toString())!!

/**
 * The default is cast to Boolean, so passing any other type throws ClassCastException.
 */
fun Context.prefGetBoolean(key: String, defaultValue: Any = false) =
    Prefs.getValue(this, key, defaultValue as Boolean)

/**
 * The default is cast to Int, so passing any other type throws ClassCastException.
 */
fun Context.prefGetInt(key: String, defaultValue: Any) =
    Prefs.getValue(this, key, defaultValue as Int)

fun Context.prefGetValue(key: String, defaultValue: Any) =
    Prefs.getValue(this, key, defaultValue)

fun Context.prefGetObject(key: String, defaultValue: String, c: Class<*>) =
    Prefs.getObject(this, key, defaultValue, c)


fun Context.prefContain(key: String) =
    Prefs.contain(this, key)

/////////////////////////////////////////
// -- Remove-- //
//////////////////////////////////////////
fun Context.prefRemove(key: String) =
    Prefs.removeValue(this, key)

fun Context.prefClearAll() =
    Prefs.clearAllData(this)


////////////////////////////////////////
// -- RESOURCES EXTENTIONS (Context ? Return Resource)-- //
///////////////////////////////////////////
fun Context.getStr(id: Int): String = resources.getString(id)

/**
 * Throws a NullPointerException when the drawable cannot be resolved.
 */
fun Context.getRes(id: Int): Drawable = ResourcesCompat.getDrawable(resources, id, theme)!!

fun Context.getClr(id: Int): Int = ResourcesCompat.getColor(resources, id, theme)

fun Context.getClrStateList(id: Int): ColorStateList = ColorStateList.valueOf(getClr(id))

fun Context.getDimen(id: Int): Float = resources.getDimension(id)

fun Context.getFont(id: Int): Typeface? = ResourcesCompat.getFont(this, id)


////////////////////////////////////////
// -- GLIDE EXTENTION -- //
///////////////////////////////////////////
fun Context.loadImage(
    url: Any?,
    loadView: ImageView,
    storeMemory: Boolean = true,
    placeDrawable: Drawable = this.getRes(R.drawable.image_placeholder)
) {
    // With storeMemory false both the memory and the disk cache are skipped, so every load fetches
    // the image again.
    Glide.with(this)
        .applyDefaultRequestOptions(
            RequestOptions().skipMemoryCache(!storeMemory)
                .diskCacheStrategy(if (storeMemory) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(placeDrawable)
        )
        .asDrawable()
        .load(url)
        .transition(
            DrawableTransitionOptions.withCrossFade(
                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
            )
        )
        .into(loadView)
}

////////////////////////////////////////
// -- KEYBOARD EXTENTION -- //
///////////////////////////////////////////
fun Activity.hideKeyboard() {
    val manager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns [param] when the receiver is true, otherwise null
 */
fun <T> Boolean.then(param: T): T? = if (!this) null else param
