/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.torvalio.torvalio;

public class DataBindingTriggerClass {
}
