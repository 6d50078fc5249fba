/*
 * Supplies a new ConcessionAdapter each time it is invoked, as a no-argument factory.
 */
package com.brinovan.multiplex.views

import concessions.ConcessionAdapter

object InstanceProvider : () -> ConcessionAdapter
{
    override fun invoke(): ConcessionAdapter = ConcessionAdapter()
}
