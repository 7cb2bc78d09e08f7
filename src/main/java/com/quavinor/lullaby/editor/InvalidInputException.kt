/*
 * Checked exception carrying only a message about invalid input.
 */
package com.quavinor.lullaby.editor

class InvalidInputException(message: String) :
    Exception(message) {

    companion object {
        private const val serialVersionUID = -2505698991597837165L
    }
}
