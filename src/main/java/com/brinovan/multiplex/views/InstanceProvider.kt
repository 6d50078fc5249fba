package com.brinovan.multiplex.views

import ja.ConcessionAdapter

object InstanceProvider : () -> ConcessionAdapter
{
    override fun invoke(): ConcessionAdapter = ConcessionAdapter()
}
