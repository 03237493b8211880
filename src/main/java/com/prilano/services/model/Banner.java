/*
 * An Item from the banners service, with no fields of its own.
 */
package com.prilano.services.model;

public class Banner extends Item {
}
