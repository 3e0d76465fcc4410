/*
 * The kinds of input a form field can take, exposed through JNI.
 */
package cz.dorvezo.forms2

import cz.dorvezo.ali.JNI

@JNI
enum class FormsItemInputType {
    Text,
    Email,
    Name,
    Password,
    Phone,
    Pin,
    Url
}
