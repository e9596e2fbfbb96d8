/*
 * Stores and reads app settings and session values (device, Firebase and mobile identifiers, a
 * name, an auth token, a login flag and the language) in one private SharedPreferences file. Every
 * method reopens that file from the Context it is given and puts the instance and a new editor
 * into shared companion fields, so those fields hold only what the latest call set. Each add
 * method puts one key and commits it, and each get method returns the stored value or a fixed
 * default. A value is read back only through the same key constant it was written under.
 */
package delhi.cnbchospital.utils

import android.content.Context
import android.content.SharedPreferences

class APreference {
    companion object {
        /**
         * Name of the preferences file that every method opens. Changing it makes values saved
         * under the old name unreadable.
         */
        private const val APP_NAME = "cnbc_hospital_v1"
        private const val APP_LANGUAGE = "app_locale"
        private const val IS_LOGIN_REQUIRED = "is_required"
        private const val FULL_NAME = "full_name"
        private const val DEVICE_ID = "device_account"
        private const val FIREBASE_ID = "firebase_account"
        private const val MOBILE_ID = "mobile_account"
        /**
         * Holds the raw token. The Bearer prefix is added only when getAuthTokens reads it.
         */
        private const val AUTH_TOKEN = "webTokens"

        /**
         * Every method reassigns these before using them. Reading them before any method has run
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreferences: SharedPreferences
        private lateinit var editor: SharedPreferences.Editor

        fun addFirebaseId(idFirebase: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(FIREBASE_ID, idFirebase)
            // commit writes to disk synchronously, so the caller's thread waits until the value is
            // saved.
            editor.commit()
            editor.apply()
        }

        fun addDevice(idDevice: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(DEVICE_ID, idDevice)
            editor.commit()
            editor.apply()
        }

        fun getDeviceId(context: Context): String? {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            // Returns an empty string when no device id has been stored.
            return sharedPreferences.getString(DEVICE_ID, "")
        }

        fun addMobileAccount(mobileAccount: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(MOBILE_ID, mobileAccount)
            editor.commit()
            editor.apply()
        }

        /**
         * Stores the name under FULL_NAME, which getFullName reads back.
         */
        fun addDoctorName(fullName: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(FULL_NAME, fullName)
            editor.commit()
            editor.apply()
        }

        fun addWebTokens(idToken: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(AUTH_TOKEN, idToken)
            editor.commit()
            editor.apply()
        }

        /**
         * Writes to the same key that isLoginRequired reads, so isLoginRequired returns exactly
         * the value passed here.
         */
        fun addRememberMe(isRequired: Boolean, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putBoolean(IS_LOGIN_REQUIRED, isRequired)
            editor.commit()
            editor.apply()
        }

        fun isLoginRequired(context: Context): Boolean {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            // Defaults to true, so a fresh install reports login as required until addRememberMe
            // stores false.
            return sharedPreferences.getBoolean(IS_LOGIN_REQUIRED, true)
        }

        fun getMobileAccount(context: Context): String? {
            sharedPreferences = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
            editor.apply()
            return sharedPreferences.getString(MOBILE_ID, "")
        }


        fun getFullName(context: Context): String? {
            sharedPreferences = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
            editor.apply()
            return sharedPreferences.getString(FULL_NAME, "")
        }

        fun getAuthTokens(context: Context): String {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            val token = sharedPreferences.getString(AUTH_TOKEN, "")
            // For example, a stored abc gives Bearer abc. A missing or empty token gives an empty
            // string, so the prefix never comes back on its own.
            return if (token != null && token.isNotEmpty()) {
                "Bearer $token"
            } else ""
        }

        fun getFirebaseId(context: Context): String? {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            // The default is a single space, not an empty string, so an isEmpty check sees a value
            // even when no id was stored.
            return sharedPreferences.getString(FIREBASE_ID, " ")
        }

        fun addLanguageId(language: String, context: Context) {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            editor.putString(APP_LANGUAGE, language)
            editor.commit()
            editor.apply()
        }

        fun getLanguageId(context: Context): String? {
            sharedPreferences = context.getSharedPreferences(
                APP_NAME, Context.MODE_PRIVATE
            )
            editor = sharedPreferences.edit()
            editor.apply()
            // Returns en when no language has been saved.
            return sharedPreferences.getString(APP_LANGUAGE, "en")
        }


    }

}
