/*
 * Declares an empty public class holding no state or behaviour.
 */
package com.quavinor.lullaby;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
