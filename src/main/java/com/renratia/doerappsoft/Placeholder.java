/*
 * Final class with no fields, constructors or methods.
 */
package com.renratia.doerappsoft;

public final class Placeholder
{
}
