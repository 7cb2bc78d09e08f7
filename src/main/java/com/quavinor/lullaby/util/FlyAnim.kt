/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.quavinor.lullaby.util

class FlyAnim
