/*
 * Callback contract through which referral data is delivered, either as the parsed response or as
 * an error message.
 */
package com.a23.games.refernearn.refernearnPresenters;

import com.a23.games.refernearn.MyReferralResponseData;

public interface ReferNEarnListener {

     void onSuccess(MyReferralResponseData myReferralResponseData);

     void onError(String msg);
}
