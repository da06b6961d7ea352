package com.zalnovik.learning.models.lxp.common
