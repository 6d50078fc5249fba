/*
 * Empty open class that AppVersion and FilmDateEnd extend as a common supertype.
 */
package com.brinovan.multiplex.network.models

open class BaseModel
