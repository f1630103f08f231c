/*
 * Declares the Retrofit GET endpoints the app calls on its backend. Most sit under the
 * B2BSecureService path, and the plan and offer lookups sit elsewhere. Each method maps its
 * arguments to query parameters by key and returns a Call that sends nothing until it is executed
 * or enqueued. The reply body becomes the named response type through whatever converter the
 * Retrofit instance was built with. Most calls take the user's mobile number and password first,
 * and because every path starts with a slash it resolves against the base URL's host.
 */
package com.melvevia.rchanda.Util;

import com.melvevia.rchanda.Activities.BrowsePlan.dto.ResponsePlan;
import com.melvevia.rchanda.Api.Object.SendMoneyResponse;
import com.melvevia.rchanda.Api.Response.BalanceCheckResponse;
import com.melvevia.rchanda.Api.Response.BankDetailResponse;
import com.melvevia.rchanda.Api.Response.BankListResponse;
import com.melvevia.rchanda.Api.Response.DMRReportResponse;
import com.melvevia.rchanda.Api.Response.Data;
import com.melvevia.rchanda.Api.Response.DisputeResponse;
import com.melvevia.rchanda.Api.Response.FundRecResponse;
import com.melvevia.rchanda.Api.Response.GetOperatorResponse;
import com.melvevia.rchanda.Api.Response.HelloWorldResponse;
import com.melvevia.rchanda.Api.Response.KeyUpdateResponse;
import com.melvevia.rchanda.Api.Response.LedgerReportResponse;
import com.melvevia.rchanda.Api.Response.NumberListResponse;
import com.melvevia.rchanda.Api.Response.RechargeReportResponse;
import com.melvevia.rchanda.Api.Response.RechargeResponse;
import com.melvevia.rchanda.Api.Response.ServicesResponse;
import com.melvevia.rchanda.Api.Response.VideoGalleryResponse;
import com.melvevia.rchanda.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.rchanda.DMR.dto.LoginSenderResponse;
import com.melvevia.rchanda.GetSlab.dto.GetSlabResponse;
import com.melvevia.rchanda.Login.dto.LoginResponse;
import com.melvevia.rchanda.ROffer.dto.ROfferResponse;
import com.melvevia.rchanda.Register.dto.RegisterResponse;
import com.melvevia.rchanda.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.rchanda.Userlist.dto.UserListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface {

    /**
     * Retrofit URL-encodes each query value. A null argument drops that key from the URL rather
     * than sending an empty value.
     */
    @GET("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword,
                                    @Query("_DeviceId") String _DeviceId);

    /**
     * Takes only the mobile number and reuses LoginResponse as its reply type.
     */
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String _UMobile);

    /**
     * Sends no query parameters. Its reply type, HelloWorldResponse, is also reused by the two
     * password-change calls.
     */
    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    /**
     * Every query key here carries a leading underscore. usercreation below sends most of the same
     * values under keys without that prefix and adds outlet and business names.
     */
    @GET("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse>CreateUser(@Query("_Appid") String _Appid,
                                     @Query("_Name") String _Name,
                                     @Query("_Email") String _Email,
                                     @Query("_Mobile") String _Mobile,
                                     @Query("_PIN") String _PIN,
                                     @Query("_SlabId") String _SlabId,
                                     @Query("_Role_Id") String _Role_Id,
                                     @Query("_BusinessModuleID") String _BusinessModuleID);


    /**
     * The Java parameters keep their underscores, but only _Appid and _BusinessModuleID keep the
     * prefix on the wire. The server sees the key strings, so renaming a parameter changes nothing
     * while editing a key string changes the request.
     */
    @GET("/api/B2BSecureService.asmx/usercreation")
    Call<RegisterResponse>usercreation(@Query("_Appid") String _Appid,
                                     @Query("Name") String _Name,
                                     @Query("Email") String _Email,
                                     @Query("Mobile") String _Mobile,
                                     @Query("PIN") String _PIN,
                                     @Query("SlabId") String _SlabId,
                                     @Query("Role_Id") String _Role_Id,
                                     @Query("_BusinessModuleID") String _BusinessModuleID,
                                     @Query("outletname") String outletname,
                                     @Query("BusinessName") String BusinessName);

    /**
     * Sends the password under _Password rather than the _UPassword key most calls here use.
     */
    @GET("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(@Query("_UMobile") String _UMobile,
                                  @Query("_Password") String _Password);

    /**
     * Keyed by app id alone, like App_Services_Provided, with no user credentials.
     */
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId);

    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(@Query("_AppInfo") String _AppInfo);

    /**
     * Lives under plansservices.asmx, outside the api path, and sends a Token argument instead of
     * a password. Operator and zone ids are passed as plain strings.
     */
    @GET("/plansservices.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(@Query("UMobile") String UMobile,
                                                   @Query("Token") String Token,
                                                   @Query("OperatorID") String OperatorID,
                                                   @Query("ZoneID") String ZoneID);

    /**
     * Uses lowercase keys (umobile, token, number, opcode). The Java argument Token goes out as
     * token because only the annotation string reaches the URL.
     */
    @GET("/api/ROfferPlan.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(@Query("umobile") String umobile,
                                   @Query("token") String Token,
                                   @Query("number") String number,
                                   @Query("opcode") String opcode);

    /**
     * Returns DthResponsePlan. The argument named number goes under the VcNumber key, and opcode
     * goes under the key spelled Opcdoe.
     */
    @GET("/plansservices.asmx/GetCustomerInfo?")
    Call<DthResponsePlan> GetCustomerInfo(@Query("umobile") String umobile,
                                   @Query("token") String Token,
                                   @Query("VcNumber") String number,
                                   @Query("Opcdoe") String opcode);

    /**
     * Sends the same three keys as secureLogin but returns a KeyUpdateResponse.
     */
    @GET("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Query("_UMobile") String _UMobile,
                                      @Query("_UPassword") String _UPassword,
                                      @Query("_DeviceId") String _DeviceId);


    /**
     * Carries eleven query values, and option1 to option4 each drop out of the URL when their
     * argument is null. The amount is a string, so the caller supplies the exact text that is
     * sent.
     */
    @GET("/api/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword,
                                    @Query("_Mobile") String _Mobile,
                                    @Query("_Amount") String _Amount,
                                    @Query("_OperatorID") String _OperatorID,
                                    @Query("_STDCode") String _STDCode,
                                    @Query("_Key") String _Key,
                                    @Query("option1") String option1,
                                    @Query("option2") String option2,
                                    @Query("option3") String option3,
                                    @Query("option4") String option4);
    /**
     * Filters by recharged number, child mobile and a from and to date, all strings whose format
     * this interface does not check.
     */
    @GET("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(@Query("_UMobile") String _UMobile,
                                                    @Query("_UPassword") String _UPassword,
                                                    @Query("_RechargeMobile") String _RechargeMobile,
                                                    @Query("_Child_Mobileno") String _Child_Mobileno,
                                                    @Query("_FromDate") String _FromDate,
                                                    @Query("_ToDate") String _ToDate);
    /**
     * Returns the caller's own balance check. CheckBalanceDownline returns the same type for a
     * child mobile number.
     */
    @GET("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Query("_UMobile") String _UMobile,
                                            @Query("_UPassword") String _UPassword);

    @GET("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse>changePassword(@Query("_UMobile") String _UMobile,
                                           @Query("_OldPassword") String _OldPassword,
                                           @Query("_NewPassword") String _NewPassword);
    /**
     * Sends only the mobile number and _OldPass, with no second password value in the request.
     */
    @GET("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse>changePinPassword(@Query("_UMobile") String _UMobile,
                                           @Query("_OldPass") String _OldPass);

    @GET("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword);

    /**
     * The method is named PaymentRequest but calls the PaymentRequestwithMode path, sending _Mode
     * last. It shares RechargeResponse with Recharge and FundTransfer.
     */
    @GET("/api/B2BSecureService.asmx/PaymentRequestwithMode?")
    Call<RechargeResponse> PaymentRequest(@Query("_UMobile") String _UMobile,
                                          @Query("_UPassword") String _UPassword,
                                          @Query("_AccountNo") String _AccountNo,
                                          @Query("_TransactionID") String _TransactionID,
                                          @Query("_Amount") String _Amount,
                                          @Query("_FundType") String _FundType,
                                          @Query("_RequestedTo") String _RequestedTo,
                                          @Query("_Mode") String _Mode);

    /**
     * Sends the target _Mobile, the amount, _FundType and _Key as strings, passed on exactly as
     * given.
     */
    @GET("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(@Query("_UMobile") String _UMobile,
                                        @Query("_UPassword") String _UPassword,
                                        @Query("_Mobile") String _Mobile,
                                        @Query("_Amount") String _Amount,
                                        @Query("_FundType") String _FundType,
                                        @Query("_Key") String _Key);

    /**
     * Apart from the two user-creation calls, this is the only method that sends
     * _BusinessModuleID.
     */
    @GET("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(@Query("_UMobile") String _UMobile,
                                        @Query("_UPassword") String _UPassword,
                                        @Query("_BusinessModuleID") String _BusinessModuleID);

    @GET("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(@Query("_UMobile") String _UMobile,
                                            @Query("_UPassword") String _UPassword);

    /**
     * Uses the keys _u_mobile and _Password instead of the _UMobile and _UPassword pair. _RID and
     * _Remark are passed as given.
     */
    @GET("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(@Query("_u_mobile") String _u_mobile,
                                      @Query("_Password") String _Password,
                                      @Query("_RID") String _RID,
                                      @Query("_Remark") String _Remark);

    /**
     * Returns the same DisputeResponse type as MarkDispute, taking only the credentials.
     */
    @GET("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(@Query("_UMobile") String _UMobile,
                                        @Query("_UPassword") String _UPassword);


    @GET("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(@Query("_UMobile") String _UMobile,
                                                @Query("_UPassword") String _UPassword);

    /**
     * The child number goes under _childMobileNumber, while the downline and day-book calls use
     * _Child_MobileNo.
     */
    @GET("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(@Query("_UMobile") String _UMobile,
                                      @Query("_UPassword") String _UPassword,
                                      @Query("_FromDate") String _FromDate,
                                      @Query("_ToDate") String _ToDate,
                                      @Query("_childMobileNumber") String _childMobileNumber);

    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(@Query("_AppId") String _AppId);

    /**
     * Returns the Data type directly rather than a named response wrapper.
     */
    @GET("/api/B2BSecureService.asmx/Getnotification?")
    Call<Data> Getnotification(@Query("_UMobile") String _UMobile,
                               @Query("_UPassword") String _UPassword);

    @GET("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(@Query("_UMobile") String _UMobile,
                                                    @Query("_UPassword") String _UPassword,
                                                    @Query("_Child_MobileNo") String _Child_MobileNo);

    /**
     * The password goes under the key UPassword, with no leading underscore, and _Search is sent
     * as given. A null search string omits that key entirely.
     */
    @GET("/api/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserListStatus(@Query("_UMobile") String _UMobile,
                                    @Query("UPassword") String _UPassword,
                                    @Query("_Search") String _Search);

    /**
     * Takes a single _FromDate, with no end date.
     */
    @GET("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(@Query("_UMobile") String _UMobile,
                                       @Query("_UPassword") String _UPassword,
                                       @Query("_Child_MobileNo") String _Child_MobileNo,
                                       @Query("_FromDate") String _FromDate);

    /**
     * GetSender, CreateSender and VerifySender all return LoginSenderResponse. Nothing here fixes
     * an order among them, so any sequence, such as look up, create, then verify with _OTP, is
     * left to callers and the server.
     */
    @GET("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(@Query("_UMobile") String _UMobile,
                                              @Query("_UPassword") String _UPassword,
                                              @Query("_SenderMobileNo") String _SenderMobileNo);

    @GET("/api/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(@Query("_UMobile") String _UMobile,
                                        @Query("_UPassword") String _UPassword,
                                        @Query("_SenderMobileNo") String _SenderMobileNo,
                                           @Query("_SenderName") String _SenderName);

    @GET("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(@Query("_UMobile") String _UMobile,
                                           @Query("_UPassword") String _UPassword,
                                           @Query("_SenderMobileNo") String _SenderMobileNo,
                                           @Query("_SenderName") String _SenderName,
                                           @Query("_OTP") String _OTP);

    /**
     * ValidateStatus and BankId go out without the leading underscore the other keys in this call
     * use.
     */
    @GET("/api/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(@Query("_UMobile") String _UMobile,
                                           @Query("_UPassword") String _UPassword,
                                           @Query("_SenderMobileNo") String _SenderMobileNo,
                                           @Query("_BeneName") String _BeneName,
                                           @Query("_BeneMobileNo") String _BeneMobileNo,
                                           @Query("_BeneBankAccount") String _BeneBankAccount,
                                           @Query("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,
                                           @Query("ValidateStatus") String ValidateStatus,
                                           @Query("BankId") String BankId);

    /**
     * The bank code argument is sent under the key _BackCode.
     */
    @GET("/api/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(@Query("_UMobile") String _UMobile,
                                             @Query("_UPassword") String _UPassword,
                                             @Query("_SenderMobileNo") String _SenderMobileNo,
                                             @Query("_BankAccount") String _BankAccount,
                                             @Query("_BackCode") String _BackCode);
    /**
     * Returns SendMoneyResponse, while the other sender and beneficiary calls return
     * LoginSenderResponse. Amount, recipient id, channel and key are all strings.
     */
    @GET("/api/B2BSecureService.asmx/SendMoney?")
    Call<SendMoneyResponse> SendMoney(@Query("_UMobile") String _UMobile,
                                      @Query("_UPassword") String _UPassword,
                                      @Query("_SenderMobileNo") String _SenderMobileNo,
                                      @Query("_BankAccount") String _BankAccount,
                                      @Query("_Amount") String _Amount,
                                      @Query("_Recipientid") String _Recipientid,
                                      @Query("_Channel") String _Channel,
                                      @Query("_Key") String _Key);

    /**
     * The Java parameter _VendreID is sent under the key _VenderID, together with _OTP and
     * _TransactionID.
     */
    @GET("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(@Query("_UMobile") String _UMobile,
                                                @Query("_UPassword") String _UPassword,
                                                @Query("_SenderMobileNo") String _SenderMobileNo,
                                                @Query("_VenderID") String _VendreID,
                                                @Query("_OTP") String _OTP,
                                                @Query("_TransactionID") String _TransactionID);
    /**
     * Sends the same _VenderID key as VerifyRefund but without an OTP or transaction id.
     */
    @GET("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(@Query("_UMobile") String _UMobile,
                                           @Query("_UPassword") String _UPassword,
                                           @Query("_SenderMobileNo") String _SenderMobileNo,
                                           @Query("_VenderID") String _VendreID);

    /**
     * Takes a from and to date plus the account number, sent under the key spelled _AccontNo.
     */
    @GET("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(@Query("_UMobile") String _UMobile,
                                           @Query("_UPassword") String _UPassword,
                                           @Query("_FromDate") String _FromDate,
                                           @Query("_ToDate") String _ToDate,
                                           @Query("_AccontNo") String _AccontNo);

    /**
     * The argument named _VendreID is sent under _RecipientId, while SendMoney sends its recipient
     * under _Recipientid.
     */
    @GET("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(@Query("_UMobile") String _UMobile,
                                           @Query("_UPassword") String _UPassword,
                                           @Query("_SenderMobileNo") String _SenderMobileNo,
                                           @Query("_RecipientId") String _VendreID);
    @GET("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(@Query("_UMobile") String _UMobile,
                                             @Query("_UPassword") String _UPassword,
                                             @Query("_SenderMobileNo") String _SenderMobileNo);



    /**
     * The Java method is banner, the path is GetBanner, and the reply is parsed as
     * VideoGalleryResponse.
     */
    @GET("/api/B2BSecureService.asmx/GetBanner?")
    Call<VideoGalleryResponse> banner(@Query("_UMobile") String _UMobile,
                                      @Query("_UPassword") String _UPassword);

}
