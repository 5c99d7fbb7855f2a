package com.valteren.whpe.seniorscardrefund

typealias MyHttpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
