package com.melvonor.grades.domain.usecases

/**
 * The grades the background check compares: the cached tree (the last one seen) and the server's.
 */
interface GradesWorkerUseCase : GradesUseCase
