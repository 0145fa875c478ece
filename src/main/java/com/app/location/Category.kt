/*
 * Declares four enum constants with no fields or behaviour of their own.
 */
package com.app.location

@Suppress("EnumEntryName", "unused")
enum class Category {
    GAMES, ADD_CASH, REDEEM, COMPLIANCE,
}
