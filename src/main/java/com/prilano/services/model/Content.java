/*
 * An Item used by the e-book and video lists; it adds no fields.
 */
package com.prilano.services.model;

public class Content extends Item {
}
