/*
 * A city entry adds nothing beyond what it inherits from RDBaseResponse.
 */
package com.brinovan.multiplex.network.models.reference_data

class RDCityResponse : RDBaseResponse()
