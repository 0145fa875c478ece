/*
 * Holds the amounts, visibility flags and texts of an add-cash bonus breakdown as one immutable
 * value, with every property defaulting to zero, false or empty. Equality and hashing are written
 * out by hand over every constructor property, private ones included, so two instances match only
 * when all amounts, flags and texts match.
 */
package com.a23.games.AddCash.Domain

/**
 * Private properties cannot be read from outside the class, yet they still decide equality and the
 * hash, and copy() can still set them by name like the public ones.
 */
data class AddCashBonusModel(
    private val lockedBonusAmount: Double = 0.0,
    private val instantBonusAmount: Double = 0.0,
    val specialLockedBonus: Double = 0.0,
    val specialInstantBonus: Double = 0.0,
    val totalLockedBonusAmt: Double = 0.0,
    val totalInstantBonusAmt: Double = 0.0,
    val appliedBonusInstantAmount: Double = 0.0,
    val appliedBonusLockedAmount: Double = 0.0,
    private val lockedInstantBonusAmt: Double = 0.0,
    val gstAmount : Double = 0.0,
    private val amount3 : String = "",
    val youGetAmount : Double = 0.0,
    val showLockedBonus :Boolean = false ,
    val showInstantBonus :Boolean = false,
    val showYouGet :Boolean = false,
    val toShowBonusIcons : Boolean = false,
    private val payButtonText : String = "",
    private val addCashAmountText : String = "",
    private val addCashAmountRdmText : String = "",
    private val youGetAmountText : String = "",
    val totalPurchaseBonus : Double = 0.0,
    private val addCashButtonText : String = ""
){
    /**
     * Doubles are matched with compareTo rather than ==, which for these non-null Doubles gives
     * Double.compare semantics: NaN equals NaN, while 0.0 and -0.0 differ, so a gstAmount of -0.0
     * against 0.0 makes two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCashBonusModel) return false

        return lockedBonusAmount.compareTo(other.lockedBonusAmount) == 0 &&
                instantBonusAmount.compareTo(other.instantBonusAmount) == 0 &&
                specialLockedBonus.compareTo(other.specialLockedBonus) == 0 &&
                specialInstantBonus.compareTo(other.specialInstantBonus) == 0 &&
                totalLockedBonusAmt.compareTo(other.totalLockedBonusAmt) == 0 &&
                totalInstantBonusAmt.compareTo(other.totalInstantBonusAmt) == 0 &&
                appliedBonusInstantAmount.compareTo(other.appliedBonusInstantAmount) == 0 &&
                appliedBonusLockedAmount.compareTo(other.appliedBonusLockedAmount) == 0 &&
                lockedInstantBonusAmt.compareTo(other.lockedInstantBonusAmt) == 0 &&
                gstAmount.compareTo(other.gstAmount) == 0 &&
                amount3 == other.amount3 &&
                youGetAmount.compareTo(other.youGetAmount) == 0 &&
                showLockedBonus == other.showLockedBonus &&
                showInstantBonus == other.showInstantBonus &&
                showYouGet  == other.showYouGet  &&
                toShowBonusIcons == other.toShowBonusIcons &&
                payButtonText == other.payButtonText &&
                addCashAmountText == other.addCashAmountText &&
                addCashAmountRdmText == other.addCashAmountRdmText &&
                youGetAmountText == other.youGetAmountText &&
                totalPurchaseBonus.compareTo(other.totalPurchaseBonus) == 0 &&
                addCashButtonText == other.addCashButtonText
    }

    /**
     * Folds the same 22 properties, in the same order as equals, with the multiply-by-31 step,
     * letting Int overflow wrap; Double hashes come from their bit patterns, so they agree with
     * the compareTo test in equals. A property added to the constructor has to be added here and
     * in equals together.
     */
    override fun hashCode(): Int {
        var result = lockedBonusAmount.hashCode()
        result = 31 * result + instantBonusAmount.hashCode()
        result = 31 * result + specialLockedBonus.hashCode()
        result = 31 * result + specialInstantBonus.hashCode()
        result = 31 * result + totalLockedBonusAmt.hashCode()
        result = 31 * result + totalInstantBonusAmt.hashCode()
        result = 31 * result + appliedBonusInstantAmount.hashCode()
        result = 31 * result + appliedBonusLockedAmount.hashCode()
        result = 31 * result + lockedInstantBonusAmt.hashCode()
        result = 31 * result + gstAmount.hashCode()
        result = 31 * result + amount3.hashCode()
        result = 31 * result + youGetAmount.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false.
        result = 31 * result + showLockedBonus.hashCode()
        result = 31 * result + showInstantBonus.hashCode()
        result = 31 * result + showYouGet.hashCode()
        result = 31 * result + toShowBonusIcons.hashCode()
        result = 31 * result + payButtonText.hashCode()
        result = 31 * result + addCashAmountText.hashCode()
        result = 31 * result + addCashAmountRdmText.hashCode()
        result = 31 * result + youGetAmountText.hashCode()
        result = 31 * result + totalPurchaseBonus.hashCode()
        result = 31 * result + addCashButtonText.hashCode()
        return result
    }


}
