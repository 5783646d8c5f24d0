/*
 * Declares the Retrofit REST contract for auth, user info, payments, and the timers, time
 * intervals, focus intervals, habits and habit segments the app syncs. Most resources follow the
 * same pattern: a paged index, single and batch store, update and delete. Suspend methods return
 * the parsed body directly, and Retrofit throws on a non-2xx status. Methods returning Call send
 * nothing until the caller runs execute or enqueue, and they leave status checks to that caller.
 */
package com.beldevia.ticktime.data.api

import com.beldevia.ticktime.data.model.CommonResponse
import com.beldevia.ticktime.data.model.EmailRequest
import com.beldevia.ticktime.data.model.UserInfoResponse
import com.beldevia.ticktime.data.model.auth.AuthDataResponse
import com.beldevia.ticktime.data.model.auth.EmailResponse
import com.beldevia.ticktime.data.model.auth.RefreshTokenRequest
import com.beldevia.ticktime.data.model.auth.TokenResponse
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalItemRequest
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalsRequest
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalsResponse
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentItemRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentsRequest
import com.beldevia.ticktime.data.model.habit_segments_network.HabitSegmentsResponse
import com.beldevia.ticktime.data.model.habits_network.HabitItemRequest
import com.beldevia.ticktime.data.model.habits_network.HabitsRequest
import com.beldevia.ticktime.data.model.habits_network.HabitsResponse
import com.beldevia.ticktime.data.model.segments_network.ChangedDataResponse
import com.beldevia.ticktime.data.model.segments_network.SegmentDataNt
import com.beldevia.ticktime.data.model.segments_network.SegmentsDataNt
import com.beldevia.ticktime.data.model.segments_network.SegmentsResponse
import com.beldevia.ticktime.data.model.subscriptions.PaymentResponse
import com.beldevia.ticktime.data.model.subscriptions_network.ProductRequest
import com.beldevia.ticktime.data.model.subscriptions_network.SubscriptionRequest
import com.beldevia.ticktime.data.model.timers_network.TimerDataNt
import com.beldevia.ticktime.data.model.timers_network.TimersDataNt
import com.beldevia.ticktime.data.model.timers_network.TimersResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApplicationApi {
    /**
     * The email goes out URL-encoded as a query parameter, so no request body is built.
     */
    @GET("/api/v1/auth/email/check")
    suspend fun checkEmail(@Query("email") email: String): EmailResponse

    /**
     * Sign-up and sign-in send the same UserDataRequest body and get back the same
     * AuthDataResponse shape.
     */
    @POST("/api/v1/auth/signup")
    suspend fun signup(@Body body: UserDataRequest): AuthDataResponse

    @POST("/api/v1/auth/signin")
    suspend fun signin(@Body body: UserDataRequest): AuthDataResponse

    /**
     * Takes no arguments, so nothing in this method identifies the user; the request carries only
     * what the HTTP client adds.
     */
    @GET("/api/v1/users/show_me")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * The nullable return type lets an empty success body come back as null instead of raising an
     * error.
     */
    @POST("/api/v1/auth/token/refresh")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): TokenResponse?

    @POST("/api/v1/auth/email/resend_verification")
    fun resendVerification(): Call<CommonResponse>

    /**
     * Returns a Call, so the reset link is requested only when the caller executes or enqueues it.
     */
    @POST("/api/v1/auth/password/send_link")
    fun resetPassword(@Body body: EmailRequest): Call<CommonResponse>

    /**
     * Purchase and subscription reports use paths without the /api/v1 prefix used by the other
     * endpoints.
     */
    @POST("/api/purchase/google")
    fun sendProduct(@Body body: ProductRequest): Call<CommonResponse>

    @POST("/api/subscription/google")
    fun sendSubscription(@Body body: SubscriptionRequest): Call<CommonResponse>

    /**
     * Retrofit drops a null query value, so getTimers(2, 20, null) requests only
     * ?page=2&per_page=20.
     */
    @GET("/api/v1/timers/index")
    suspend fun getTimers(
        @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("date") date: Long?
    ): TimersResponse

    /**
     * Sends one timer per request; createTimers below sends a batch wrapped in TimersDataNt to
     * store_many.
     */
    @POST("/api/v1/timers/store")
    fun createTimer(@Body body: TimerDataNt): Call<CommonResponse>

    @POST("/api/v1/timers/store_many")
    fun createTimers(@Body body: TimersDataNt): Call<CommonResponse?>
    @PUT("/api/v1/timers/update")
    fun updateTimer(@Body body: TimerDataNt): Call<CommonResponse>

    @PUT("/api/v1/timers/update_many")
    fun updateTimers(@Body body: TimersDataNt): Call<CommonResponse?>
    /**
     * The id travels as a query parameter because this DELETE has no body.
     */
    @DELETE("/api/v1/timers/delete")
    fun deleteTimer(@Query("id") id: String): Call<CommonResponse>

    /**
     * Retrofit repeats the key for each list item, so ["a","b"] becomes ?ids[]=a&ids[]=b, and an
     * empty list sends no ids at all.
     */
    @DELETE("/api/v1/timers/delete_many")
    fun deleteTimers(@Query("ids[]") ids: List<String>): Call<CommonResponse?>
    /**
     * The parameters are keyed by name, but positional callers must note that date comes before
     * page here, unlike getTimers.
     */
    @GET("/api/v1/time_intervals/index")
    suspend fun getSegmentsByTimerId(
        @Query("timer_id") timerId: String,
        @Query("date") date: Long?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): SegmentsResponse

    /**
     * Time-interval writes are suspend functions returning ChangedDataResponse, while timer writes
     * return a Call.
     */
    @POST("/api/v1/time_intervals/store")
    suspend fun createSegment(@Body body: SegmentDataNt): ChangedDataResponse

    @POST("/api/v1/time_intervals/store_many")
    suspend fun createSegments(@Body body: SegmentsDataNt): ChangedDataResponse

    @PUT("/api/v1/time_intervals/update")
    suspend fun updateSegment(@Body body: SegmentDataNt): ChangedDataResponse
    @PUT("/api/v1/time_intervals/update_many")
    suspend fun updateSegments(@Body body: SegmentsDataNt): ChangedDataResponse

    /**
     * The single and batch deletes return a Call, unlike the suspend create and update calls
     * above.
     */
    @DELETE("/api/v1/time_intervals/delete")
    fun deleteSegment(@Query("id") id: String): Call<CommonResponse>

    @DELETE("/api/v1/time_intervals/delete_many")
    fun deleteSegments(@Query("ids[]") ids: List<String>): Call<CommonResponse?>
    /**
     * dateStart is sent under the "date" key, and time_interval_id ties each focus interval to its
     * segment.
     */
    @GET("/api/v1/focus_intervals/index")
    suspend fun getFocusIntervalsById(
        @Query("time_interval_id") timeIntervalId: String,
        @Query("date") dateStart: Long?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): FocusIntervalsResponse

    /**
     * Focus-interval writes all return a Call, so the caller chooses whether to execute or enqueue
     * them.
     */
    @POST("/api/v1/focus_intervals/store")
    fun createFocusInterval(@Body body: FocusIntervalItemRequest): Call<CommonResponse>

    @POST("/api/v1/focus_intervals/store_many")
    fun createFocusIntervals(@Body body: FocusIntervalsRequest): Call<CommonResponse?>
    @PUT("/api/v1/focus_intervals/update")
    fun updateFocusInterval(@Body body: FocusIntervalItemRequest): Call<CommonResponse>

    @PUT("/api/v1/focus_intervals/update_many")
    fun updateFocusIntervals(@Body body: FocusIntervalsRequest): Call<CommonResponse?>
    @DELETE("/api/v1/focus_intervals/delete")
    fun deleteFocusInterval(@Query("id") id: String): Call<CommonResponse>

    /**
     * Declared with a non-null CommonResponse type argument, unlike the other batch deletes.
     */
    @DELETE("/api/v1/focus_intervals/delete_many")
    fun deleteFocusIntervals(@Query("ids[]") ids: List<String>): Call<CommonResponse>

    /**
     * Sign-out is a DELETE with neither a body nor query parameters.
     */
    @DELETE("/api/v1/auth/signout")
    fun signOut(): Call<CommonResponse>

    /**
     * Fetches a payment link through a suspend call with no parameters.
     */
    @GET("/api/v1/payment/link")
    suspend fun getLinkPayment(): PaymentResponse

    /**
     * provider is always sent, while a null token or code is omitted, so sendToken("p", null, "c")
     * requests ?provider=p&code=c.
     */
    @GET("/api/v1/socialCallback")
    suspend fun sendToken(
        @Query("provider") provider: String, @Query("token") token: String?, @Query(
            "code"
        ) code: String?
    ): AuthDataResponse

    /**
     * Uses the same page, per_page and optional date query as getTimers.
     */
    @GET("/api/v1/habits/index")
    suspend fun getHabits(
        @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("date") date: Long?
    ): HabitsResponse

    @POST("/api/v1/habits/store")
    suspend fun createHabit(@Body body: HabitItemRequest): CommonResponse

    /**
     * The body is a bare JSON array of HabitItemRequest, not the HabitsRequest wrapper that
     * updateHabits sends.
     */
    @POST("/api/v1/habits/store_many")
    fun createHabits(@Body body: List<HabitItemRequest>): Call<CommonResponse>

    @PUT("/api/v1/habits/update")
    fun updateHabit(@Body body: HabitItemRequest): Call<CommonResponse>

    @PUT("/api/v1/habits/update_many")
    fun updateHabits(@Body body: HabitsRequest): Call<CommonResponse?>

    /**
     * A null id leaves out the id parameter, so the DELETE goes out with no query.
     */
    @DELETE("/api/v1/habits/delete")
    fun deleteHabit(@Query("id") id: String?): Call<CommonResponse?>

    /**
     * A null list sends no ids, and null entries inside the list are skipped.
     */
    @DELETE("/api/v1/habits/delete_many")
    fun deleteHabits( @Query ("ids[]")  ids:List<String?>?): Call<CommonResponse?>

    /**
     * Pages the segments of one habit in the same way time intervals are paged by timer.
     */
    @GET("/api/v1/habit_segments/index")
    suspend fun getHabitSegmentsById(
        @Query("habit_id") habitId: String,
        @Query("date") date: Long?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): HabitSegmentsResponse
    /**
     * Single create and batch update use the habit_segments path, while batch create, single
     * update and both deletes use habit_segment.
     */
    @POST("/api/v1/habit_segments/store")
    suspend fun createHabitSegment(@Body body: HabitSegmentItemRequest): CommonResponse

    @POST("/api/v1/habit_segment/store_many")
    fun createHabitSegments(@Body body: HabitSegmentsRequest): Call<CommonResponse?>
    @PUT("/api/v1/habit_segment/update")
    fun updateHabitSegment(@Body body: HabitSegmentItemRequest): Call<CommonResponse?>
    @PUT("/api/v1/habit_segments/update_many")
    fun updateHabitSegments(@Body body: HabitSegmentsRequest): Call<CommonResponse?>
    /**
     * A null id is dropped from the query, as in deleteHabit.
     */
    @DELETE("/api/v1/habit_segment/delete")
    fun deleteHabitSegment( @Query("id") id: String?): Call<CommonResponse?>
    /**
     * A null or empty list sends no ids[] parameters.
     */
    @DELETE("/api/v1/habit_segment/delete_many")
    fun deleteHabitSegments(@Query("ids[]") ids: List<String>?): Call<CommonResponse?>
}
