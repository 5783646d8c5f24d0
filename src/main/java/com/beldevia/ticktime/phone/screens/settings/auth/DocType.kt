/*
 * Legal documents that the sign-in screen can open, each tied to the link of its PDF.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

enum class DocType(val link: String){
    POLICY("http://docs.studio.example/ticktime-agreement.pdf"),
    AGREEMENT("http://docs.studio.example/ticktime-terms-of-use.pdf")
}
