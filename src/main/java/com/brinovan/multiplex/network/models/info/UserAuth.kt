package com.brinovan.multiplex.network.models.info

/** The answers of the site's login endpoints, named by [com.brinovan.multiplex.network.api_client.MultiplexApiClient]'s cache keys. */
class UserAuth {
    class LoginSessionResponse
    class AuthorizeResponse
}
