/*
 * Answers the version 2 member service locally instead of over HTTP. Sign-in parses a fixed JSON
 * body with Gson, wraps it in a successful Retrofit Response and emits it once from a cold
 * Observable. No argument affects the result, so every caller gets the same token and profile
 * data. The parse runs again on each subscription, not when the method is called.
 */
package com.briribex.cloud.retrofit.member.v2

import com.google.gson.Gson
import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookBindingData
import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookRegisterData
import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookSignInData
import com.briribex.cloud.retrofit.member.v2.data.icon.GetDefaultIconInfoData
import com.briribex.cloud.retrofit.member.v2.data.icon.SetDefaultIconData
import com.briribex.cloud.retrofit.member.v2.data.icon.UploadIconPathData
import com.briribex.cloud.retrofit.member.v2.data.member.MemberRegisterData
import com.briribex.cloud.retrofit.member.v2.data.member.MemberSignInData
import com.briribex.cloud.retrofit.member.v2.data.modify.ModifyMemberInfoData
import com.briribex.cloud.retrofit.member.v2.data.modify.ResetPasswordData
import com.briribex.cloud.retrofit.member.v2.data.query.SendConfirmationInstructionsData

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.mock.BehaviorDelegate

/**
 * Internal, so only code in the same module can create it. Because it implements the interface
 * directly, it can be passed anywhere a MemberCenterServiceV2 is expected.
 */
internal class MockMemberCenterServiceV2(private val delegate: BehaviorDelegate<MemberCenterServiceV2>) : MemberCenterServiceV2 {
    /**
     * Observable.create defers the body until subscription, so each subscriber triggers its own
     * parse and receives exactly one onNext followed by onComplete. If fromJson throws, RxJava
     * catches the exception inside create and delivers it through onError; the caller of this
     * method never sees it thrown.
     */
    override fun memberSignIn(clientId: String, clientSecret: String, username: String, password: String): Observable<Response<MemberSignInData>> = Observable.create<Response<MemberSignInData>> {
        // trimIndent removes the raw string's shared leading whitespace. Gson fills
        // MemberSignInData from keys that match its fields and skips keys that have no matching
        // field, so the JSON may carry more than the type reads. A JSON null such as
        // unconfirmed_email leaves the matching field null.
        val response = Gson().fromJson(
                """
                {
                    "code":200,
                    "message":"success",
                    "message_code":2000,
                    "data":{
                        "access_token":"YOUR_ACCESS_TOKEN",
                        "token_type":"bearer",
                        "expires_in":172800,
                        "refresh_token":"YOUR_REFRESH_TOKEN",
                        "created_at":1558943289
                    },
                    "userinfo":{
                        "current_time":"2019-05-27T07:48:09.653Z",
                        "account":"sample.member@mail.example",
                        "name":"sample.member@mail.example",
                        "email":"sample.member@mail.example",
                        "uuid":"dd187eb3-e3f5-4dc2-a1db-8df89c4a5f44",
                        "unconfirmed_email":null,
                        "is_developer":false,
                        "confirmed":false,
                        "bounced":false,
                        "complainted":false,
                        "created_at":"2019-05-24T06:45:59.655Z",
                        "version_email_log_release_time":"2015-05-15T00:00:00.000Z",
                        "profile_data":{
                            "icon_info":{
                                "icon_url":{
                                    "100":"https://s3.amazonaws.com/kdanfile/user-icon/defaults/user_icon_1_100.png",
                                    "280":"https://s3.amazonaws.com/kdanfile/user-icon/defaults/user_icon_1_280.png"
                                },"icon_default_id":"icon1"
                            },
                            "display_name":"sample.member@mail.example"
                        }
                    }
                }
                """.trimIndent(),
                MemberSignInData::class.java
        )
        // Response.success builds a response with HTTP 200, so isSuccessful is true and body()
        // returns the parsed object, the same shape a 2xx reply has on the real interface.
        it.onNext(Response.success(response))
        // Completing right after the single value lets operators such as toList or last finish. A
        // Retrofit Observable behaves the same way after one response.
        it.onComplete()
    }

    override fun memberRegister(clientId: String, clientSecret: String, username: String, password: String, passwordConfirm: String, name: String, email: String, facebookToken: String?, registerSource: String?): Observable<Response<MemberRegisterData>> {
        TODO("not implemented")
    }

    override fun facebookSignIn(clientId: String, clientSecret: String, facebookToken: String): Observable<Response<FacebookSignInData>> {
        TODO("not implemented")
    }

    override fun facebookRegister(clientId: String, clientSecret: String, username: String, name: String?, email: String?, facebookToken: String): Observable<Response<FacebookRegisterData>> {
        TODO("not implemented")
    }

    override fun facebookBinding(clientId: String, clientSecret: String, accessToken: String, facebookToken: String): Observable<Response<FacebookBindingData>> {
        TODO("not implemented")
    }

    override fun resetPassword(clientId: String, clientSecret: String, username: String): Observable<Response<ResetPasswordData>> {
        TODO("not implemented")
    }

    override fun modifyMemberInfo(accessToken: String, name: String?, displayName: String?, email: String?): Observable<Response<ModifyMemberInfoData>> {
        TODO("not implemented")
    }

    override fun sendConfirmationInstructions(clientId: String, clientSecret: String, accessToken: String): Observable<Response<SendConfirmationInstructionsData>> {
        TODO("not implemented")
    }

    override fun getDefaultIconInfo(): Observable<Response<GetDefaultIconInfoData>> {
        TODO("not implemented")
    }

    override fun setDefaultIcon(clientId: String, clientSecret: String, accessToken: String, iconDefaultId: String): Observable<Response<SetDefaultIconData>> {
        TODO("not implemented")
    }

    override fun getUploadIconPath(clientId: String, clientSecret: String, accessToken: String, fileFormat: String): Observable<Response<UploadIconPathData>> {
        TODO("not implemented")
    }
}
