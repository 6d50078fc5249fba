package com.brinovan.multiplex.network.models.info.named

/** A film genre. */
class Genre : Basic()
