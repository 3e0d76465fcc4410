/*
 * A condition whose truth value is observed over time as a Boolean flow.
 */
package cz.dorvezo.forms2

import kotlinx.coroutines.flow.Flow

interface FormsCondition {
    val flow: Flow<Boolean>
}
