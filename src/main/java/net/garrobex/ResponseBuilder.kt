/*
 * Fetches a Url with a Ktor GET request and returns its body as a source along with its content
 * type. The factory makes one fetcher per Url datum, and all of its fetchers share one lazily
 * built client; the companion supplies a function that makes a default client.
 */
package net.garrobex

import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import loader.LoaderConfig
import loader.extraData
import loader.loaderConfig
import loader.putContentType
import options.Options

internal class ResponseBuilder private constructor(
    private val requestData: Url,
    httpClient: () -> HttpClient,
    config: LoaderConfig?
) : Fetcher {

    /**
     * Built from the supplied function on the first fetch, not at construction.
     */
    private val client: HttpClient by lazy(httpClient)

    override suspend fun fetch(): FetchResult {
        val response = client.prepareRequest {
            url(requestData)
            method = HttpMethod.Get
        }.execute()

        return response.let { r ->
            if (!r.status.isSuccess())
                // Any status outside 2xx throws; for example, a 404 gives a message with code:404
                // and its description.
                throw HttpStatusException("code:${r.status.value}, ${r.status.description}")
            else {
                val channel = r.bodyAsChannel()

                // A missing Content-Type header passes null to putContentType.
                FetchResult.SourceResult(
                    channelToSource(channel),
                    extraData { putContentType(r.contentType()?.toString()) })

            }
        }

    }

    class Factory(
        httpClient: () -> HttpClient
    ) : Fetcher.Factory {
        // One client for all the fetchers this factory makes, built on the first fetch.
        private val client by lazy(httpClient)

        override fun create(data: Any, options: Options): Fetcher? {
            // Data that is not a Url makes no fetcher, so this returns null.
            return ResponseBuilder(data as? Url ?: return null, { client }, loaderConfig(options))
        }

    }

    companion object {
        private fun createDefaultClient(): HttpClient {
            return HttpClient(createEngine())
        }

        /**
         * Each call of the returned function builds a new client.
         */
        val engineFactory: () -> HttpClient
            get() = { createDefaultClient() }
    }
}
