/*
 * Logs each request and its response through a java.util.logging logger, with the detail set by
 * level; at NONE the chain is passed through untouched. intercept first renders the request into a
 * string with logForRequest, times chain.proceed, then hands that string and the response to
 * logForResponse. logForResponse appends both to the shared logStringBuilder and flushes it. When
 * the response body is text, it is read in full, pretty-printed as JSON and replaced by a new
 * in-memory body so the caller can still read it. The builder is instance state, so intercept
 * clears it before use and every flush clears it afterwards.
 */
package com.briribex.cloud.retrofit.intercept

import android.text.TextUtils
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSource

/**
 * 申明一個 Intercept ，用來輸出 Request 與 Response 的資訊
 * 目的在於可以抓取回傳的資料，輸出成指定的 log 格式介面
 *
 * 🔻 Level 分割：
 *  | Level     | 作用
 *
 *  | NONE      | 🔹 沒有輸出任何 log，預設為該 Level。 |
 *  | BASIC     | 🔹 只輸出 request 與 response 的請求方法、url、回應狀態碼與耗時。 |
 *  | HEADERS   | 🔹 追加輸出 request 與 response 的標頭。 |
 *  | BODY      | 🔸 追加輸出文字類型的 request-body，並格式化輸出 response-body 的 Json，其餘類型則忽略 。 |
 */
class PrintHttpLoggingInterceptor(
    tag: String = "HttpLogging",
    val level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
) : Interceptor {

    private val logger = Logger.getLogger(tag)
    /**
     * Holds the pending log text across intercept and logForResponse for one call; it is emptied
     * when each logged call starts and after every flush.
     */
    private val logStringBuilder = StringBuilder()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request: Request = chain.request()

        if (HttpLoggingInterceptor.Level.NONE == level) {
            response = chain.proceed(request)
        } else {
            logStringBuilder.clear()

            // Declared outside the try so the failure branch can still print the request part when
            // proceed throws.
            var requestLog: String? = null
            try {
                requestLog = logForRequest(request, chain.connection())

                val startTime = System.nanoTime()
                response = chain.proceed(request)
                val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
                // logForResponse may return a different Response whose body was rebuilt, and that
                // one must be returned, because the original body may already be consumed.
                response = logForResponse(requestLog, response, tookMs)

            } catch (e: Exception) {

                // Stays null when the failure happens before logForRequest returns.
                if (null != requestLog) {
                    logStringBuilder.append("$requestLog\n")
                }

                logStringBuilder
                        .append("<--- HTTP FAILED: $e\n")
                        .append("=====================================================================================================================================================================================\n")
                log(logStringBuilder.toString())
                logStringBuilder.clear()

                // The failure is passed on to the caller once it is logged; the request is not
                // sent again.
                throw e
            }
        }
        return response
    }

    @Throws(IOException::class)
    private fun logForRequest(request: Request, connection: Connection?): String {
        val requestBuilder = StringBuilder(" \n")
        requestBuilder.append("---> START HTTP\n")
                .append("-------------------------------------------------------Request----------------------------------------------------------------------------\n")

        // Request Body
        val logBody = level == HttpLoggingInterceptor.Level.BODY
        // HEADERS and BODY both log headers. The body check is nested inside the header branch, so
        // BODY is the only level that reaches it.
        val logHeader = level == HttpLoggingInterceptor.Level.BODY || level == HttpLoggingInterceptor.Level.HEADERS
        val hasRequestBody = null != request.body()

        // Log Http version 1.0 or 1.1.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1

        // connection is null when the chain has none, so the protocol shown falls back to
        // HTTP/1.1. URLDecoder.decode throws on a malformed escape such as %zz; the catch prints
        // the stack trace and finally still closes the block with END.
        try {
            // Log Http method、url、protocol
            val requestStartMessage = ("--->  " + request.method()
                    + "  " + URLDecoder.decode(request.url().url().toString(), Charsets.UTF_8.name())
                    + "  " + protocol)
            requestBuilder.append("$requestStartMessage\n")

            if (logHeader) {
                // Log http header.
                val headers = request.headers()
                val headerCount = headers.size()
                for (i in 0 until headerCount) {
                    requestBuilder.append("\t")
                            .append(headers.name(i))
                            .append(": ")
                            .append(headers.value(i))
                            .append("\n")
                }

                // Log request body when it is plain text.
                if (logBody && hasRequestBody) {
                    // A null or non-text content type prints the placeholder instead of reading
                    // the body.
                    if (request.body()?.contentType() != null && isPlaintext(request.body()?.contentType())) {
                        val bodyString = bodyToString(request)
                        requestBuilder.append("$bodyString\n")
                    } else {
                        requestBuilder.append("\tbody: maybe [file part] , too large too print , ignored!\n")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val requestEndMessage = "<--- END " + request.method()
            requestBuilder.append("$requestEndMessage\n")
        }
        return requestBuilder.toString()
    }

    @Throws(IOException::class)
    private fun logForResponse(requestLog: String, response: Response, tookMs: Long): Response {
        logStringBuilder.append(requestLog)
        logStringBuilder.append("-------------------------------------------------------Response--------------------------------------------------------------------------\n")

        // newResponse starts as a copy of response and is replaced only after the body has been
        // read and rebuilt; the early returns below hand back the original.
        var newResponse = response.newBuilder().build()
        val body = newResponse.body()
        val logBody = level == HttpLoggingInterceptor.Level.BODY
        val logHeader = level == HttpLoggingInterceptor.Level.BODY || level == HttpLoggingInterceptor.Level.HEADERS

        try {
            val responseStartMessage = ("---> "
                    + newResponse.code()
                    + "  " + newResponse.message() + "  "
                    + URLDecoder.decode(newResponse.request().url().url().toString(), Charsets.UTF_8.name())
                    + "  (" + tookMs + "ms)")
            logStringBuilder.append("$responseStartMessage\n")

            // Every return inside this try still runs the finally block, so the status line and
            // END marker are logged even at BASIC.
            if (!logHeader) {
                return response
            }

            val headers = newResponse.headers()
            var i = 0
            val count = headers.size()
            while (i < count) {
                logStringBuilder.append("\t")
                        .append(headers.name(i))
                        .append(": ")
                        .append(headers.value(i))
                        .append("\n")
                i += 1
            }

            if (!logBody) {
                return response
            }

            // Responses that cannot carry a body, such as those to HEAD or with status 204 or 304,
            // are skipped before any read is tried.
            if (!newResponse.promisesBody()) {
                // No response body.
                return response
            }

            if (null == body || !isPlaintext(body.contentType())) {
                logStringBuilder.append("\t##### body: maybe [file part] , too large too print , ignored!\n")
                return response
            }

            // The request part and the response headers go out as one entry here. The builder then
            // restarts with a blank line, so the truncation notice and the END marker form a later
            // entry.
            logStringBuilder.append("\tJson返回体:")
            log(logStringBuilder.toString())
            logStringBuilder.clear()
            logStringBuilder.append(" \n ")

            // Logger print response json body.
            val bodyString = body.string()
            val bodyMessage = logJson(bodyString)
            // The full pretty-printed body also goes to logcat under the okhttp tag, untruncated.
            Log.d("okhttp", bodyMessage)

            //如果Json过长，在这里对其进行刪減
            if (bodyMessage.length >= 4000) {
                val shortBodyMessage = bodyMessage.substring(0, 4000)
                log(shortBodyMessage + "\n")
                logStringBuilder.append("\t•••••••••••\n")
                logStringBuilder.append("\t##### body: too large too print , ignored! #####\n")
            } else {
                log(bodyMessage + "\n")
            }

            // The body has been consumed, so it must be created again.
            val responseBody = bodyString.toResponseBody(body.contentType())
            newResponse = response.newBuilder().body(responseBody).build()
        } catch (e: Exception) {
            val errMessage = "<--- HTTP FAILED: $e"
            logStringBuilder.append("$errMessage\n")
            return response
        } finally {
            val responseEndMessage = "<--- END HTTP"
            logStringBuilder
                    .append("$responseEndMessage\n")
                    .append("=====================================================================================================================================================================================\n")

            // Output log.
            log(logStringBuilder.toString())
            logStringBuilder.clear()
        }

        return newResponse
    }

    /**
     * 判斷 Content-Type 是否為可輸出的文字類型
     */
    private fun isPlaintext(mediaType: MediaType?): Boolean {
        if (mediaType == null) {
            return false
        }
        if (TextUtils.equals("text", mediaType.type())) {
            return true
        }

        val subtype = mediaType.subtype()
        if (subtype == null || subtype.isEmpty()) {
            return false
        }
        val mediaTypeString = subtype.lowercase(Locale.US)
        if (mediaTypeString.contains("x-www-form-urlencoded") ||
                mediaTypeString.contains("json") || mediaTypeString.contains("xml") || mediaTypeString.contains("html")) {
            return true
        }
        return false
    }

    /**
     * 将request body转化成字符串
     */
    private fun bodyToString(request: Request): String {
        try {
            val copy = request.newBuilder().build()

            // The request body is written into an in-memory buffer so it can be read as text; a
            // missing body throws here and the method returns an empty string.
            val requestBodyT = copy.body() ?: throw NullPointerException()
            val buffer = Buffer()
            requestBodyT.writeTo(buffer)

            // The charset comes from the content type and defaults to UTF-8. The text is then
            // URL-decoded, so a form body such as name=a%20b+c logs as name=a b c.
            val charsetT = requestBodyT.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            return "\tbody: " + URLDecoder.decode(buffer.readString(charsetT), Charsets.UTF_8.name())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 输出的是 Json 数据
     *
     * @param message 一个 json 數據，回傳後進行格式化。
     */
    private fun logJson(message: String): String {
        val builder = StringBuilder(" \t \n")
        // Only a zero-length string gets this message. Input made only of whitespace trims to
        // empty, matches neither branch and is reported as Invalid Json.
        if (message.isEmpty()) {
            return builder.append("Empty/Null json content\n").toString()
        }

        try {
            // Trimming removes whitespace and control characters, so a leading newline does not
            // hide the opening brace or bracket; the trimmed text is what gets parsed.
            val messageString = message.trim { it <= ' ' }
            if (messageString.startsWith("{")) {
                val jsonObject = JsonParser.parseString(messageString).asJsonObject
                builder.append(GsonBuilder().setPrettyPrinting().create().toJson(jsonObject))
                return builder.toString()
            } else if (messageString.startsWith("[")) {
                val jsonArray = JsonParser.parseString(messageString).asJsonArray
                builder.append(GsonBuilder().setPrettyPrinting().create().toJson(jsonArray))
                return builder.toString()
            }
            builder.append("\nInvalid Json\n")
        } catch (e: Exception) {
            builder.append("\nInvalid Json\n Json Error:$e \n")
        }
        return builder.toString()
    }

    /**
     * 以 WARNING 等級输出 log
     *
     * @param message message to log
     */
    private fun log(message: String) {
        logger.log(Level.WARNING, message)
    }

    private fun String.toResponseBody(contentType: MediaType? = null): ResponseBody {
        var contentTypeT = contentType

        // The string is encoded with the content type's charset, or UTF-8 when none is given. A
        // type with no charset gets one appended: application/json becomes application/json;
        // charset=utf-8, so the declared charset matches the bytes.
        var charset = Charsets.UTF_8
        if (contentTypeT != null) {
            val resolvedCharset = contentTypeT.charset()
            if (resolvedCharset == null) {
                contentTypeT = MediaType.parse("$contentTypeT; charset=utf-8")
            } else {
                charset = resolvedCharset
            }
        }
        val buffer = Buffer().writeString(this, charset)
        // The length is the byte count of the encoded buffer, not the character count of the
        // string.
        return buffer.asResponseBody(contentTypeT, buffer.size())
    }

    private fun BufferedSource.asResponseBody(contentType: MediaType? = null, contentLength: Long = -1L): ResponseBody {
        // A minimal ResponseBody that serves the given in-memory source with the given type and
        // length.
        return object : ResponseBody() {
            override fun contentType(): MediaType? {
                return contentType
            }


            override fun contentLength(): Long {
                return contentLength
            }

            override fun source(): BufferedSource {
                return this@asResponseBody
            }
        }
    }

    private fun Response.promisesBody(): Boolean {
        val responseCode: Int = code()

        // HEAD requests never yield a body regardless of the response headers.
        if (request().method() == "HEAD") {
            return false
        }

        // Final statuses other than 204 and 304 always count as having a body. A 1xx, 204 or 304
        // counts only if Content-Length parses or Transfer-Encoding is chunked. Example: a 204
        // with Content-Length: 0 returns true, because 0 is not -1.
        return if ((responseCode < 100 || responseCode >= 200) &&
                responseCode != HttpURLConnection.HTTP_NO_CONTENT &&
                responseCode != HttpURLConnection.HTTP_NOT_MODIFIED
        ) {
            true
        } else {
            headersContentLength() != -1L ||
                    "chunked".equals(header("Transfer-Encoding"), ignoreCase = true)
        }
    }


    private fun Response.headersContentLength(): Long {
        // A missing header or a non-numeric value gives -1, meaning the length is unknown.
        val contentLength = headers()["Content-Length"]

        return contentLength?.toLongOrDefault(-1L) ?: -1L
    }

    private fun String.toLongOrDefault(defaultValue: Long): Long {
        return try {
            toLong()
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }
}
