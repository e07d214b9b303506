/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.evvalio.oa.event;

public class OrderRecEvent {
}
